/*
 * Binds one trash-list row to a TrashFile and a TrashListAdapter. Setters and observable callbacks
 * set bits in mDirtyFlags. executeBindings later reads and clears those bits, then pushes the
 * file's type icon and name, the selection icon's visibility and its selected state into the
 * views. The adapter's selection value and selected-items list are re-registered on each pass in
 * local field slots 0 and 1, so changes to them come back through onFieldChange as bits 0x1 and
 * 0x2. Every read or write of mDirtyFlags in this class happens under the object's lock.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.DocumentOfficeBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.data.entity.TrashFile;
import com.pelvivik.readpdf.data.enums.DocumentType;
import com.pelvivik.readpdf.view.recyclebin.TrashListAdapter;

import java.util.AbstractCollection;

public class ItemTrashListBindingImpl extends ItemTrashListBinding  {

    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * slots 4 and 5 become the date and size text views handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_text_0581, 4);
        sViewsWithIds.put(R.id.size_text_0528, 5);
    }
    // views
    public final TextView fileNameText;

    public ItemTrashListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 6-slot array: slot 0 is the root
        // ConstraintLayout, slots 1 to 3 are the views whose tags are cleared below, and slots 4
        // and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemTrashListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Layout tags are cleared once the views are mapped, and setRootTag then lets the binding
        // be found from the root view.
        this.previewImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fileNameText = (TextView) bindings[3];
        this.fileNameText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. It lies inside each of the masks 0x1f, 0x15, 0x1e and
                // 0x18, so every branch in executeBindings runs.
                mDirtyFlags = 0x10L;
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
    public final void setAdapter(TrashListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 lies in masks 0x15 and 0x1e, so the selection visibility and the selected
            // flag are recomputed, while the name and icon (mask 0x18) are not.
            mDirtyFlags |= 0x4L;
        }
        // 1 is the adapter's variable id, the same one setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setTrashFile(TrashFile TrashFile) {
        this.mTrashFile = TrashFile;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x18 and 0x1e, so the name, the type icon and the selected
            // flag are recomputed, while the selection visibility (mask 0x15) is left as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the adapter's ObservableBoolean and slot 1 its selected-items list, matching
        // the updateRegistration calls in executeBindings. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 : {
                ObservableBoolean adapterSelection = (ObservableBoolean) object;
                return onChangeAdapterSelection(fieldId);
            }
            case 1 : {
                ObservableArrayList adapterSelectedItems = (ObservableArrayList) object;
                // Field id 0 is the whole-object change. Bit 0x2 then reaches only the 0x1e paths:
                // the contains() check and the selected flag.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Bit 0x1 lies only in masks 0x1f and 0x15, so a change to selection mode re-reads the boolean
     * and updates icon visibility without touching the name or the selected flag.
     */
    public final boolean onChangeAdapterSelection(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by another thread while
        // views update stay set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrashListAdapter adapter = this.mAdapter;
        TrashFile trashFile = this.mTrashFile;
        boolean adapterSelectedItemsContainsTrashFile = false;
        DocumentType trashFileDocumentType = null;
        boolean adapterIsSelection;
        AbstractCollection adapterSelectedItems;

        // 0x1f is the union of all five bits. Example: after setTrashFile alone, dirtyFlags is
        // 0x8, so the 0x15 branch is skipped and only the 0x1e branch reads the selected items.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableBoolean adapterSelection;
                if (adapter != null) {
                    // read adapter.selection
                    adapterSelection = (ObservableBoolean) adapter.selection.getValue();
                } else {
                    adapterSelection = null;
                }
                // Registering on every pass moves the listener to whatever ObservableBoolean the
                // adapter holds now; with null, the slot is left with nothing to observe.
                updateRegistration(0, adapterSelection);

                if (adapterSelection != null) {
                    // read adapter.selection.value
                    adapterIsSelection = adapterSelection.get();
                } else {
                    adapterIsSelection = false;
                }
            } else {
                adapterIsSelection = false;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (adapter != null) {
                    // read adapter.selectedItems
                    adapterSelectedItems = adapter.getSelectedItems();
                } else {
                    adapterSelectedItems = null;
                }
                // A list listener makes additions and removals arrive at onFieldChange() as local field 1.
                updateRegistration(1, (androidx.databinding.ObservableList) adapterSelectedItems);
            } else {
                adapterSelectedItems = null;
            }
        } else {
            adapterSelectedItems = null;
            adapterIsSelection = false;
        }

        long selectedItemsDirty = dirtyFlags & 0x1eL;
        String trashFileName;
        if (selectedItemsDirty != 0) {
            if (adapterSelectedItems != null) {
                // read adapter.selectedItems.contains(trashFile)
                adapterSelectedItemsContainsTrashFile = adapterSelectedItems.contains(trashFile);
            }
            // Name and type are read only when the file or everything changed (0x18). A null file
            // leaves both null, and these nulls then reach the icon and text setters.
            if ((dirtyFlags & 0x18L) != 0 && trashFile != null) {
                // read trashFile.documentType
                trashFileDocumentType = trashFile.getDocumentType();
                // read trashFile.name
                trashFileName = trashFile.getName();
            } else {
                trashFileName = null;
            }
        } else {
            trashFileName = null;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            DocumentOfficeBindingComponent.setDocumentTypeIcon(this.previewImage, trashFileDocumentType);
            TextViewBindingAdapter.setText(this.fileNameText, trashFileName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The selection icon shows in adapter selection mode. It is hidden when there is no
            // adapter or no selection value.
            RenderBindingComponent.setVisible(this.iconImage, adapterIsSelection);
        }
        // The flag is false when there is no adapter, no list, or the list does not hold this
        // file.
        if (selectedItemsDirty != 0) {
            RenderBindingComponent.setSelectedFlag(this.iconImage, adapterSelectedItemsContainsTrashFile);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter.selection
        flag 1 (0x2L): adapter.selectedItems
        flag 2 (0x4L): adapter
        flag 3 (0x8L): trashFile
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 1 and 23 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (1 == variableId) {
            setAdapter((TrashListAdapter) variable);
        } else if (23 == variableId) {
            setTrashFile((TrashFile) variable);
        } else {
            return false;
        }
        return true;
    }
}
