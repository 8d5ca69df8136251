/*
 * Concrete binding for the rate layout, with no expressions. mapBindings fills five slots, the
 * constructor keeps only the rating view and clears the root's tag, and executeBindings just
 * clears the dirty flag. setVariable rejects every id, so the binding holds views but never
 * updates them.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.widget.other.RatingView;

public class DialogRateBindingImpl extends DialogRateBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 all come from ids rather than binding tags. Only slot 3, the rating view,
    // reaches the base class.
    sViewsWithIds.put(R.id.title_text_0582, 1);
    sViewsWithIds.put(R.id.title_view_0179, 2);
    sViewsWithIds.put(R.id.rating_view_04e4, 3);
    sViewsWithIds.put(R.id.id_034c, 4);
  }

  public DialogRateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has five slots, and slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogRateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot 3 cast requires the view with that id to be a RatingView.
    super(bindingComponent, root
            , (RatingView) bindings[3]
            );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A single flag is the whole invalidation state here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the flag ends the pass and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }
}
