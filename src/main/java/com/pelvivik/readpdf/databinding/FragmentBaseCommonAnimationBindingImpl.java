/*
 * Maps the animation layout into five slots and passes four of them to the base class, then clears
 * the root's tag. The layout has no binding expressions, so the dirty word only records whether an
 * initial pass is still owed. executeBindings just clears that word, and setVariable accepts no
 * variable.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivik.readpdf.R;

public class FragmentBaseCommonAnimationBindingImpl extends FragmentBaseCommonAnimationBinding  {

    /**
     * All four handles come from these ids; messageText is the view under progress_indicator_04de
     * in slot 3, and titleText is slot 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view_0099, 1);
        sViewsWithIds.put(R.id.container_0369, 2);
        sViewsWithIds.put(R.id.progress_indicator_04de, 3);
        sViewsWithIds.put(R.id.title_view_0179, 4);
    }

    public FragmentBaseCommonAnimationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0 and the four id-mapped views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentBaseCommonAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, because its only effect is to make hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass, because nothing in this layout takes a value.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }
}
