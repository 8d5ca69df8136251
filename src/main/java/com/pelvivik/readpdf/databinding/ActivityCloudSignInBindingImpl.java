/*
 * Binds a layout that has only a root view and nothing to compute. executeBindings just clears the
 * dirty flags that invalidateAll set.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCloudSignInBindingImpl extends ActivityCloudSignInBinding {
  public long mDirtyFlags;

  public ActivityCloudSignInBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Requests a one-slot array holding the root in slot 0; no id map is needed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityCloudSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent constructor here takes root, field count and component, in a different order from
    // the other bindings.
    super(root, 0, bindingComponent);
    this.mDirtyFlags = -1L;
    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings clears the bit.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // With no variables, every id is rejected.
        return false;
    }
}
