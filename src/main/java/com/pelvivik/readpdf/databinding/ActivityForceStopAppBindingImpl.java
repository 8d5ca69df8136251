/*
 * Binds the force-stop screen by routing clicks through generated callback objects instead of
 * passing the activity to the views. Each OnClickListener carries an id, and onItemClick switches
 * on that id and reads mActivity at click time. executeBindings attaches the callbacks and applies
 * insets once per full rebind, which bit 2 marks.
 */
package com.pelvivik.readpdf.databinding;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.tool.appprocess.ForceStopAppActivity;

public class ActivityForceStopAppBindingImpl extends ActivityForceStopAppBinding implements OnClickListener.Listener {
  public final ConstraintLayout rootLayout;

  public final OnClickListener mCallback1;

  public final OnClickListener mCallback2;

  public long mDirtyFlags;

  public ActivityForceStopAppBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Requests two slots: the root layout in slot 0 and the stop button in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ActivityForceStopAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppCompatButton) bindings[1]);
    this.mDirtyFlags = -1L;
    this.stopButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Ids 1 and 2 are the values onItemClick switches on; callback 1 ends up on the root layout
    // and callback 2 on the stop button.
    this.mCallback1 = new OnClickListener(this, 1);
    this.mCallback2 = new OnClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void setActivity(ForceStopAppActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Bit 1 triggers no work in executeBindings, because the callbacks read mActivity only when
      // clicked. Example: setActivity alone gives flags 1, and 1 & 2 is 0, so nothing is rebound,
      // yet the next click finishes the new activity.
      this.mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(24);
    this.requestRebind();
  }

  // Both the root layout and the stop button close the activity
  @Override
  public final void onItemClick(int flag) {
    Activity menuClick;
    switch(flag) {
      case 2:
        menuClick = this.mActivity;
        // A click that comes before setActivity, or after the activity was set to null, does
        // nothing.
        if (menuClick != null) {
          menuClick.finish();
        }
        break;
      case 1:
        menuClick = this.mActivity;
        if (menuClick != null) {
          menuClick.finish();
        }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    // Only invalidateAll sets bit 2 in this class.
    if ((dirtyFlags & 2L) != 0L) {
      RenderBindingComponent.bindClickListener(this.stopButton, this.mCallback2);
      RenderBindingComponent.applyPaddingInsets(this.rootLayout);
      RenderBindingComponent.bindClickListener(this.rootLayout, this.mCallback1);
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 24 is accepted; the cast throws if the value is not a ForceStopAppActivity.
        if (24 == variableId) {
            setActivity((ForceStopAppActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
