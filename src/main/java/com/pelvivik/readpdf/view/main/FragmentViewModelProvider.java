/*
 * Supplies the shared MainViewModel from the fragment's activity, casting the fragment according
 * to kind: 0 to BaseMainDocumentFragment, anything else to FileListFragment.
 */
package com.pelvivik.readpdf.view.main;

import com.pelvivik.readpdf.base.BaseFragment;
import com.pelvivik.readpdf.ext.ViewModelKt;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelProvider implements Function0<com.pelvivik.readpdf.viewmodel.MainViewModel> {

    public final int kind;

    public final BaseFragment fragment;

    public FragmentViewModelProvider(BaseFragment fragment, int index) {
        this.kind = index;
        this.fragment = fragment;
    }

    @Override
    public final com.pelvivik.readpdf.viewmodel.MainViewModel invoke() {
        switch (this.kind) {
            case 0: {
                // The cast must match kind; a fragment of the other type fails with
                // ClassCastException.
                return ViewModelKt.getMainViewModel(((BaseMainDocumentFragment) this.fragment).getActivity());
            }
            default: {
                return ViewModelKt.getMainViewModel(((FileListFragment) this.fragment).getActivity());
            }
        }
    }
}
