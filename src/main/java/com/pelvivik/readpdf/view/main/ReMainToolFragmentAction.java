/*
 * ReMainToolFragment callback chosen by kind: 0 and 1 both request file access, 2 returns the
 * shared MainViewModel, and any other value starts the fragment's pending intent.
 */
package com.pelvivik.readpdf.view.main;

import android.content.Intent;

import com.pelvivik.readpdf.ext.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReMainToolFragmentAction implements Function0 {

    public final int kind;

    public final ReMainToolFragment fragment;

    public ReMainToolFragmentAction(ReMainToolFragment fragment, int index) {
        this.kind = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        ReMainToolFragment mainToolFragment;
        unit = Unit.INSTANCE;
        mainToolFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 run the same request.
                mainToolFragment.requestFileAccess();
                return unit;
            }
            case 1: {
                mainToolFragment.requestFileAccess();
                return unit;
            }
            case 2: {
                return ViewModelKt.getMainViewModel(mainToolFragment.getActivity());
            }
            default: {
                // The intent may be null when nothing is pending. It is cleared afterwards either
                // way, so each assigned intent starts at most once.
                Intent intent = mainToolFragment.pendingIntent;
                if (intent != null) {
                    mainToolFragment.startActivity(intent);
                }
                mainToolFragment.pendingIntent = null;
                return unit;
            }
        }
    }
}
