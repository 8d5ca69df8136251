/*
 * Abstract binding for a document detail dialog with one frame view and two variables, the file
 * model and the owning dialog, each with an abstract setter and a getter; inflate() creates the
 * layout without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.data.entity.FileModel;

public abstract class DialogDocumentDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final FrameLayout frameLayout;
    public FileModel mFile;
    public BaseBottomDialog mDialog;

    public DialogDocumentDetailBinding(Object _bindingComponent, View _root
        , FrameLayout frameLayout
    ) {
        // Passes 0 observed fields, so the base class watches neither variable for changes.
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
    }

    public abstract void setFile(FileModel file);

    public abstract void setDialog(BaseBottomDialog dialog);

    /**
     * Inflates layout/dialog_document_detail (2131558648) without a parent and binds it.
     */
    public static DialogDocumentDetailBinding inflate(android.view.LayoutInflater inflater) {
        // The root view is returned detached, and no binding component is supplied.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_document_detail, null, false, null);
    }

    /** Returns the file variable. */
    public FileModel getFile() {
        return mFile;
    }

    /** Returns the dialog variable. */
    public BaseBottomDialog getDialog() {
        return mDialog;
    }
}
