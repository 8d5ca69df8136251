/*
 * Enables or disables the rename confirm button according to whether the dialog's name text is
 * empty, and gives both buttons the dialog as their click binding. executeBindings reads the
 * dialog's ObservableField name field and registers it in observed slot 0. A change to that field
 * then calls onFieldChange, which sets dirty bit 0x1 and triggers another bind. Bit 0x2 marks a
 * new dialog and 0x4 the full bind from invalidateAll. A dialog must be set before its name field
 * can be observed.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.RenameDialog;

public class DialogRenameBindingImpl extends DialogRenameBinding  {

    /**
     * container_058b takes slot 3 and name_edit_01a7 slot 4. The edit text is found by id rather
     * than bound through an expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_058b, 3);
        sViewsWithIds.put(R.id.name_edit_01a7, 4);
    }

    /**
     * Bits are 0x1 for a name field change, 0x2 for a replaced dialog and 0x4 for the full bind.
     * The constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public DialogRenameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the cancel and confirm buttons, 4 is the name edit, 3 the container
        // and 0 the root layout.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[2], (android.widget.EditText) bindings[4], (android.widget.FrameLayout) bindings[3]);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setDialog(@Nullable com.pelvivik.readpdf.dialog.RenameDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read the new dialog's name field, move the observation
            // onto it and rebind both buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog
        RenameDialog dialog = this.mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog.nameField.get() != null
        boolean dialogNameFieldInputFieldJavaLangObjectNull = false;
        // dialog.nameField
        ObservableField<String> dialogNameField1 = null;
        // dialog.nameField.get()
        String dialogNameFieldInputField = null;

        boolean dialogNameFieldInputFieldJavaLangObjectNullDialogNameFieldInputFieldIsEmptyBoolean = false;

        // Any of the three bits recomputes the enabled state, since that state depends on both
        // which dialog is set and its current text.
        if ((dirtyFlags & 0x7L) != 0) {

            // read dialog != null
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                    // With a null dialog the field stays null, and the registration call below
                    // then has nothing to observe in slot 0.
                    dialogNameField1 = (ObservableField<String>) dialog.getNameField();
            }

            // Re-pointing slot 0 on every pass keeps one field observed: switching dialogs drops
            // the listener on the old field and attaches one to the new field.
            updateRegistration(0, dialogNameField1);


            if (dialogNameField1 != null) {
                // read dialog.nameField.get()
                dialogNameFieldInputField = dialogNameField1.get();
            }


            // read dialog.nameField.get() != null
            dialogNameFieldInputFieldJavaLangObjectNull = (dialogNameFieldInputField) != (null);


            if (dialogNameFieldInputFieldJavaLangObjectNull) {


                // read dialog.nameField.get().isEmpty()
                dialogNameFieldInputFieldJavaLangObjectNullDialogNameFieldInputFieldIsEmptyBoolean = dialogNameFieldInputField.isEmpty();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // read !dialog.nameField.get().isEmpty()
                dialogNameFieldInputFieldJavaLangObjectNullDialogNameFieldInputFieldIsEmptyBoolean = !dialogNameFieldInputFieldJavaLangObjectNullDialogNameFieldInputFieldIsEmptyBoolean;
        }
        // The listeners depend only on the dialog, so a text change alone (flags 0x1) skips this
        // block and reaches only the setEnabled call.
        if ((dirtyFlags & 0x6L) != 0) {
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.cancelButton, dialog);
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: text "" gives isEmpty true, which the negation turns to false, so the
            // button is disabled. Text "a" gives false, negated to true, so the button is enabled.
            this.confirmButton.setEnabled(dialogNameFieldInputFieldJavaLangObjectNullDialogNameFieldInputFieldIsEmptyBoolean);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogNameField(androidx.databinding.ObservableField<java.lang.String> DialogNameField, int fieldId) {
        // 0 stands for a change of the whole field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library to schedule a rebind for the new text. Any other
            // field id leaves the flags unchanged and returns false.
            return true;
        }
        return false;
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
                // Assigning instead of OR-ing is enough here, because 0x4 alone satisfies every
                // mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 maps to the RenameDialog variable. Any other id returns false.
        if (24 == variableId) {
            setDialog((com.pelvivik.readpdf.dialog.RenameDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
