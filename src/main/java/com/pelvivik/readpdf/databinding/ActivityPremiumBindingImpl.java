/*
 * Binds the premium screen layout to a PremiumActivity. The constructor maps the inflated view
 * tree into a slot array and hands the named views to the ActivityPremiumBinding base. It also
 * registers the included privilege layout as a child binding. Setting the activity or invalidating
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits
 * under the object lock and does only the work they select. The child binding receives this
 * object's lifecycle owner, invalidation, pending-binding check and execution.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.premium.PremiumActivity;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {

    /**
     * Slot 3 of the 13-slot binding array holds an included layout, and that layout's own binding
     * is placed at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 8–12, so mapBindings still
     * places them in the array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits are 0x1 for a privilege child change, 0x2 for a new activity and 0x8 for a full
     * invalidate. The -1 start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                3,
                new String[]{"layout_premium_privilege"},
                new int[]{7},
                new int[]{R.layout.layout_premium_privilege}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips_text_05ce, 8);
        sViewsWithIds.put(R.id.path_scroll_04a0, 9);
        sViewsWithIds.put(R.id.title_text_013d, 10);
        sViewsWithIds.put(R.id.subtitle_text_013e, 11);
        sViewsWithIds.put(R.id.privilege_list_04fb, 12);
    }

    public ActivityPremiumBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {

        // 13 is the slot count: tagged views take slots 0–7 and id-only views take slots 8–12.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPremiumBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The argument order must match the base constructor, because each cast slot becomes one
        // of the base class's public view fields.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (LayoutPremiumPrivilegeBinding) bindings[7]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );

        TextView titleText = (TextView) bindings[10];
        TextView subtitleText = (TextView) bindings[11];
        NestedScrollView pathScroll = (NestedScrollView) bindings[9];
        TextView tipsText = (TextView) bindings[8];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        ViewDataBinding privilege = this.privilegeLayout;
        if (privilege != null) {
            // Registering the included binding as a child lets it be tracked together with this
            // binding.
            setContainedBinding(privilege);
        }
        this.crownImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings applies insets and click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded because the child binding keeps its own lifecycle owner.
        privilegeLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void setActivity(PremiumActivity activity) {
        this.mActivity = activity;
        // mDirtyFlags is only read or written while holding this object's lock, the same lock
        // executeBindings uses.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 24 is the id of the activity variable, the same id setVariable matches.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PremiumActivity activity = this.mActivity;
        // 0xa is 0x2 | 0x8, so listeners are rebound after setActivity or a full invalidate. For
        // example, with only 0x1 set, 0x1 & 0xa is 0 and no listener is touched.
        long activityFlags = dirtyFlags & 0xaL;
        // Inset handling depends only on the layout, so it runs only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0L) {
            RenderBindingComponent.setWindowInsetsAdjust(rootLayout, false);
            RenderBindingComponent.setStatusBarOffset(contentLayout, false);
            RenderBindingComponent.setWindowInsetsAdjust(subtitleText, false);
        }
        if (activityFlags != 0L) {
            RenderBindingComponent.bindClickListener(crownImage, activity);
            RenderBindingComponent.bindClickListener(titleText, activity);
        }
        // The child binding executes after this binding's own view updates.
        executeBindingsOn(privilegeLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        // Pending work in the child counts as pending work here too.
        if (privilegeLayout.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops a pending 0x2, but the 0xa mask still rebinds the activity
            // listeners on the next pass.
            this.mDirtyFlags = 0x8L;
        }
        privilegeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observer slot 0 is used, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LayoutPremiumPrivilegeBinding binding = (LayoutPremiumPrivilegeBinding) object;
        // Only field id 0 sets bit 0x1; returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returning false for any other id tells the caller this layout declares no such variable.
        if (24 == variableId) {
            setActivity((PremiumActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
