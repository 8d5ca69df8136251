/*
 * Binds the document-more menu. The constructor maps the inflated view tree into fields, creates
 * thirteen click callbacks and schedules a full rebind. Each setter stores its variable, sets one
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed, deriving row visibility from the
 * position type, the document type and the share flag. Clicks land in onItemClick, which routes
 * each callback id to one method of the click listener current at click time.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.DocumentOfficeBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.DocumentType;
import com.pelvivik.readpdf.data.enums.PosType;
import com.pelvivik.readpdf.dialog.DocumentMoreDialog;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogDocumentMoreBindingImpl extends DialogDocumentMoreBinding implements OnClickListener.Listener {

    /**
     * Maps view ids that have no binding expression to their slot in the bindings array so
     * mapBindings can still find them; slots 20 to 32 hold these.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flags
    public long mDirtyFlags = -1L;
    public final ConstraintLayout fileInfoLayout;
    public final TextView fileNameText;
    public final TextView fileDateText;
    public final TextView fileSizeText;
    public final TextView detailText;
    /**
     * Each callback carries a fixed source id equal to its number, which onItemClick uses to pick
     * the listener method; for example mCallback4 is attached to shareLayout, and id 4 calls
     * onShareClick.
     */
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback7;

    static {
        sViewsWithIds.put(R.id.menuContainer, 20);
        sViewsWithIds.put(R.id.titleMenuIcon, 21);
        sViewsWithIds.put(R.id.titleRenama, 22);
        sViewsWithIds.put(R.id.titleRenama2, 23);
        sViewsWithIds.put(R.id.titleDelete, 24);
        sViewsWithIds.put(R.id.titleFavorite, 25);
        sViewsWithIds.put(R.id.titleFavorite2, 26);
        sViewsWithIds.put(R.id.titleShare, 27);
        sViewsWithIds.put(R.id.titleShare2, 28);
        sViewsWithIds.put(R.id.titleProperties, 29);
        sViewsWithIds.put(R.id.titleProperties2, 30);
        sViewsWithIds.put(R.id.titleEdit, 31);
        sViewsWithIds.put(R.id.titleEdit2, 32);
    }

    public DialogDocumentMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 33 slots, one for each index from 0 to 32 read below: slots 0 to 19 are the
        // views this binding drives, and 20 to 32 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private DialogDocumentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[8]
            );
        // Views without a field of their own, only checked for their type
        ImageView titleEdit2 = (ImageView) bindings[32];
        ImageView titleProperties = (ImageView) bindings[29];
        ImageView titleFavorite = (ImageView) bindings[25];
        ImageView titleRenama2 = (ImageView) bindings[23];
        ImageView titleShare = (ImageView) bindings[27];
        ImageView titleEdit = (ImageView) bindings[31];
        ImageView titleRenama = (ImageView) bindings[22];
        ImageView titleProperties2 = (ImageView) bindings[30];
        ImageView titleShare2 = (ImageView) bindings[28];
        ImageView titleDelete = (ImageView) bindings[24];
        ImageView titleFavorite2 = (ImageView) bindings[26];
        ImageView titleMenuIcon = (ImageView) bindings[21];
        ConstraintLayout menuContainer = (ConstraintLayout) bindings[20];
        // Clearing the tags removes the markers mapBindings used to locate these views; setRootTag
        // then tags the root so the binding can be found from it again.
        this.menuLayout.setTag(null);
        this.menuTop.setTag(null);
        this.menuIcon.setTag(null);
        this.fileIcon.setTag(null);
        this.menuRenama.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fileInfoLayout = (ConstraintLayout) bindings[1];
        this.fileInfoLayout.setTag(null);
        this.fileNameText = (TextView) bindings[3];
        this.fileNameText.setTag(null);
        this.fileDateText = (TextView) bindings[4];
        this.fileDateText.setTag(null);
        this.fileSizeText = (TextView) bindings[5];
        this.fileSizeText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.shareLayout.setTag(null);
        this.deleteLayout.setTag(null);
        this.moveFileLayout.setTag(null);
        this.propertiesLayout.setTag(null);
        this.editLayout.setTag(null);
        this.renameLayout.setTag(null);
        this.viewLayout.setTag(null);
        this.favoriteLayout.setTag(null);
        this.printLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 12);
        mCallback8 = new OnClickListener(this, 8);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback9 = new OnClickListener(this, 9);
        mCallback3 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 11);
        mCallback7 = new OnClickListener(this, 7);
        // Sets only the 0x40 bit, which executeBindings treats as every input having changed.
        invalidateAll();
    }

    @Override
    public final void setDocumentType(DocumentType documentType) {
        this.mDocumentType = documentType;
        // The bit is set under the same lock executeBindings holds while it reads and clears the
        // flags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        // Property id 5 is the same id setVariable dispatches to this setter; each setter below
        // pairs its id the same way.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setShowIcon(boolean showIcon) {
        this.mShowIcon = showIcon;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setShowShare(boolean showShare) {
        this.mShowShare = showShare;
        synchronized(this) {
            // The share bit 0x8 falls only within the 0x5c mask, which drives menuRenama and
            // favoriteLayout.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setClickListener(DocumentMoreDialog.Companion.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x20 triggers no view update in executeBindings, because onItemClick reads
            // mClickListener at click time, so a new listener takes effect at once.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setFileModel(FileModel fileModel) {
        this.mFileModel = fileModel;
        synchronized(this) {
            // A new file model refreshes the file icon and the name, date and size texts.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setPosType(PosType posType) {
        this.mPosType = posType;
        synchronized(this) {
            // Changing the position type touches most rows, since 0x10 is part of the 0x50, 0x54
            // and 0x5c masks in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // The listener is copied into a local before the null check, so the call uses the value
        // that was checked; with no listener set a click does nothing, and unknown ids fall to the
        // default case.
        switch(sourceId) {
            case 1: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onMenuIconClick();
                }
                break;
            }
            case 2: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onPrintClick();
                }
                break;
            }
            case 3: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onPropertiesClick();
                }
                break;
            }
            case 4: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onShareClick();
                }
                break;
            }
            case 5: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onViewClick();
                }
                break;
            }
            case 6: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onMenuRenamaClick();
                }
                break;
            }
            case 7: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onFavoriteClick();
                }
                break;
            }
            case 8: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onDeleteClick();
                }
                break;
            }
            case 9: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onRenameClick();
                }
                break;
            }
            case 10: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onMenuTopClick();
                }
                break;
            }
            case 11: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onEditClick();
                }
                break;
            }
            case 12: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onMoveFileClick();
                }
                break;
            }
            case 13: {
                DocumentMoreDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onMenuLayoutClick();
                }
                break;
            }
            default:
                break;
        }
    }

    // Dirty flags: 0x1 file model, 0x2 show icon, 0x4 document type, 0x8 show share,
    // 0x10 pos type, 0x20 click listener, 0x40 rebind everything
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are copied into locals once, so every branch below works on one consistent
        // set of values.
        FileModel fileModel = mFileModel;
        boolean showIcon = mShowIcon;
        DocumentType documentType = mDocumentType;
        boolean showShare = mShowShare;
        PosType posType = mPosType;
        String formattedSize;
        String formattedDate;
        String name;
        // The texts are computed only when the file model or full-rebind bit is set; a null model
        // gives a null name, date and size, which are still pushed to the text views below.
        if ((dirtyFlags & 0x41L) != 0L && fileModel != null) {
            formattedSize = fileModel.getFormattedSize(getRoot().getContext());
            formattedDate = fileModel.getFormattedDate(getRoot().getContext());
            name = fileModel.name;
        } else {
            formattedSize = null;
            formattedDate = null;
            name = null;
        }
        boolean pdfNotFileManager = true;
        boolean notPdfValue = false;
        // The bits from 0x80 up are markers recording which branch each derived value took; they
        // live only in this local copy and are never written back to mDirtyFlags.
        long typeFlags = dirtyFlags & 0x54L;
        boolean isPdf;
        if (typeFlags != 0L) {
            if (documentType == DocumentType.PDF) {
                isPdf = true;
            } else {
                isPdf = false;
            }
            if (typeFlags != 0L) {
                if (isPdf) {
                    // 0x4000 marks a PDF and 0x2000 any other type; the 0x4000 marker later
                    // decides pdfNotFileManager.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            isPdf = false;
        }
        boolean isOut;
        int isIn;
        boolean isFileManager;
        if ((dirtyFlags & 0x5cL) != 0L) {
            // isOut means posType is Out. Inside this block, 0x800 marks "not Out" for the Excel
            // test, and 0x10000 marks Out so the PDF test is repeated below even when only the
            // share flag changed.
            if (posType == PosType.Out) {
                isOut = true;
            } else {
                isOut = false;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                if (isOut) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5cL) != 0L) {
                dirtyFlags |= isOut ? 65536L : 32768L;
            }
            long inFlags = dirtyFlags & 0x54L;
            if (inFlags != 0L) {
                if (posType == PosType.In) {
                    isIn = 1;
                } else {
                    isIn = 0;
                }
                if (inFlags != 0L) {
                    // 262144 is 0x40000 and marks the In position, which also forces the PDF test
                    // to be repeated below.
                    dirtyFlags |= isIn != 0 ? 262144L : 131072L;
                }
            } else {
                isIn = 0;
            }
            // isFileManager needs the position-type or full bit; the rows that read it are rebound
            // only under that same 0x50 mask.
            if ((dirtyFlags & 0x50L) != 0L && posType == PosType.FileManager) {
                isFileManager = true;
            } else {
                isFileManager = false;
            }
        } else {
            isFileManager = false;
            isOut = false;
            isIn = 0;
        }
        boolean outOrExcel;
        if ((dirtyFlags & 0x50800L) != 0L) {
            // Example: posType In and documentType EXCEL set 0x800, so outOrExcel becomes true and
            // true is passed to setGone for renameLayout.
            if ((dirtyFlags & 0x800L) != 0L && documentType == DocumentType.EXCEL) {
                outOrExcel = true;
            } else {
                outOrExcel = false;
            }
            // isPdf is recomputed here because when only the share flag is dirty the first test
            // was skipped, and outPdf below still needs the real value.
            if ((dirtyFlags & 0x50000L) != 0L) {
                if (documentType == DocumentType.PDF) {
                    isPdf = true;
                } else {
                    isPdf = false;
                }
                if ((dirtyFlags & 0x54L) != 0L) {
                    if (isPdf) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        } else {
            outOrExcel = false;
        }
        boolean inPdf;
        // After this block outOrExcel means Out position or Excel document, and inPdf means a PDF
        // in the In position.
        if ((dirtyFlags & 0x54L) != 0L) {
            if (isOut) {
                outOrExcel = true;
            }
            if (isIn != 0) {
                inPdf = isPdf;
            } else {
                inPdf = false;
            }
        } else {
            outOrExcel = false;
            inPdf = false;
        }
        // outPdf means a PDF in the Out position; marker 0x500 records true and 0x280 records
        // false, and the outPdfNoShare test reads these.
        long outFlags = dirtyFlags & 0x5cL;
        boolean outPdf;
        if (outFlags != 0L) {
            if (isOut) {
                outPdf = isPdf;
            } else {
                outPdf = false;
            }
            if (outFlags != 0L) {
                if (outPdf) {
                    dirtyFlags |= 0x500L;
                } else {
                    dirtyFlags |= 0x280L;
                }
            }
        } else {
            outPdf = false;
        }
        // pdfNotFileManager stays true only if the PDF marker 0x4000 was set in this pass and the
        // position is not FileManager.
        if ((dirtyFlags & 0x4000L) == 0L || posType == PosType.FileManager) {
            pdfNotFileManager = false;
        }
        // For an Out PDF, menuRenama gets true when sharing is off and favoriteLayout gets true
        // when it is on; in every other case both get false.
        boolean outPdfNoShare = (dirtyFlags & 0x500L) != 0L && (dirtyFlags & 0x400L) != 0L ? !showShare : false;
        long shareFlags = dirtyFlags & 0x5cL;
        if (shareFlags != 0L) {
            if (!outPdf) {
                showShare = false;
            }
            if (!outPdf) {
                outPdfNoShare = false;
            }
        } else {
            outPdfNoShare = false;
            showShare = false;
        }
        long pdfFlags = dirtyFlags & 0x54L;
        boolean pdfVisible;
        if (pdfFlags != 0L) {
            // Example: a PDF in the In or Out position gives pdfVisible true for the share, delete
            // and view rows; the same PDF in FileManager gives false, and any non-PDF gives false.
            pdfVisible = isPdf ? pdfNotFileManager : notPdfValue;
        } else {
            pdfVisible = false;
        }
        // The callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            RenderBindingComponent.bindClickListener(menuLayout, mCallback13);
            RenderBindingComponent.bindClickListener(menuTop, mCallback10);
            RenderBindingComponent.bindClickListener(menuIcon, mCallback1);
            RenderBindingComponent.bindClickListener(menuRenama, mCallback6);
            RenderBindingComponent.bindClickListener(shareLayout, mCallback4);
            RenderBindingComponent.bindClickListener(deleteLayout, mCallback8);
            RenderBindingComponent.bindClickListener(moveFileLayout, mCallback12);
            RenderBindingComponent.bindClickListener(propertiesLayout, mCallback3);
            RenderBindingComponent.bindClickListener(editLayout, mCallback11);
            RenderBindingComponent.bindClickListener(renameLayout, mCallback9);
            RenderBindingComponent.bindClickListener(viewLayout, mCallback5);
            RenderBindingComponent.bindClickListener(favoriteLayout, mCallback7);
            RenderBindingComponent.bindClickListener(printLayout, mCallback2);
        }
        // These rows depend on posType alone. Out passes true to setVisible for menuLayout,
        // fileInfoLayout, propertiesLayout and printLayout, and to setGone for detailText.
        // FileManager passes true to setGone for menuTop, menuIcon and editLayout.
        if ((dirtyFlags & 0x50L) != 0L) {
            RenderBindingComponent.setVisible(menuLayout, isOut);
            RenderBindingComponent.setGone(menuTop, isFileManager);
            RenderBindingComponent.setGone(menuIcon, isFileManager);
            RenderBindingComponent.setVisible(fileInfoLayout, isOut);
            RenderBindingComponent.setGone(detailText, isOut);
            RenderBindingComponent.setVisible(propertiesLayout, isOut);
            RenderBindingComponent.setGone(editLayout, isFileManager);
            RenderBindingComponent.setVisible(printLayout, isOut);
        }
        if ((0x42L & dirtyFlags) != 0L) {
            // Driven by showIcon alone, under its own 0x2 bit or a full rebind.
            RenderBindingComponent.bindVisibleOrInvisible(menuIcon, showIcon);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // The icon helper receives the model itself, which may be null here.
            DocumentOfficeBindingComponent.setFileIcon(this.fileIcon, fileModel);
            TextBindingComponent.setTextContent(fileNameText, name);
            TextBindingComponent.setTextContent(fileDateText, formattedDate);
            TextBindingComponent.setTextContent(fileSizeText, formattedSize);
        }
        // shareFlags was taken before the local markers were added, so these two rows refresh when
        // the document type, share flag or position changes.
        if (shareFlags != 0L) {
            RenderBindingComponent.setVisible(menuRenama, outPdfNoShare);
            RenderBindingComponent.setVisible(favoriteLayout, showShare);
        }
        if (pdfFlags != 0L) {
            RenderBindingComponent.setVisible(shareLayout, pdfVisible);
            RenderBindingComponent.setVisible(deleteLayout, pdfVisible);
            // moveFileLayout gets true only for a PDF in the In position, while share, delete and
            // view also get true for a PDF in Out.
            RenderBindingComponent.setVisible(moveFileLayout, inPdf);
            RenderBindingComponent.setGone(renameLayout, outOrExcel);
            RenderBindingComponent.setVisible(viewLayout, pdfVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit left over, including bits set by setters after the last pass, counts as pending.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // These ids match those sent by notifyPropertyChanged in each setter, and an unknown id
        // returns false; a null passed for the boolean ids 6 or 8 throws when it is unboxed.
        if (5 == variableId) {
            setDocumentType((DocumentType) variable);
        } else if (6 == variableId) {
            setShowIcon((boolean) variable);
        } else if (8 == variableId) {
            setShowShare((boolean) variable);
        } else if (13 == variableId) {
            setClickListener((DocumentMoreDialog.Companion.OnClickListener) variable);
        } else if (14 == variableId) {
            setFileModel((FileModel) variable);
        } else if (19 == variableId) {
            setPosType((PosType) variable);
        } else {
            return false;
        }
        return true;
    }
}
