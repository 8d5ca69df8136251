// Stand-in for the User Messaging Platform (not served):  the consent form and its end.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
