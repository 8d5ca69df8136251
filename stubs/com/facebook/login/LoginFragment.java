// Stand-in for the Facebook SDK's LoginFragment.
package com.facebook.login;

import androidx.fragment.app.Fragment;

/** The login screen's fragment; d is the calling package. */
public class LoginFragment extends Fragment {
    public String d;
}
