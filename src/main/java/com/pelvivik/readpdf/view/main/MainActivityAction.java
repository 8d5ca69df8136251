/*
 * Main activity action whose meaning and payload type depend on kind. Kind 0 starts a conversion
 * of a FileModel and shows a HandleConvertDialog, kind 1 opens the PDF split screen for a
 * FileModel, and any other value asks the view model to delete a temporary File.
 */
package com.pelvivik.readpdf.view.main;

import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.dialog.HandleConvertDialog;
import com.pelvivik.readpdf.view.pdf.spilt.PdfSpiltActivity;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0<Unit> {

    public final int kind;

    public final MainActivity activity;

    /**
     * The payload's runtime type must match kind: a File for the default branch and a FileModel
     * for kinds 0 and 1. A mismatch throws ClassCastException.
     */
    public final Object obj;

    public MainActivityAction(MainActivity activity, Object data, int index) {
        this.kind = index;
        this.activity = activity;
        this.obj = data;
    }

    @Override
    public final Unit invoke() {
        Unit unit;
        Object owner;
        Object data;
        unit = Unit.INSTANCE;
        data = this.obj;
        owner = this.activity;
        switch (this.kind) {
            default: {
                File file = (File)data;
                MainActivity.Companion Companion = MainActivity.Companion;
                ((MainViewModel)((MainActivity)owner).getViewModel()).deleteTempFile(file);
                return unit;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity)owner;
                com.pelvivik.readpdf.data.entity.FileModel file2 = (com.pelvivik.readpdf.data.entity.FileModel)data;
                MainActivity.Companion Companion2 = MainActivity.Companion;
                int defaultIndex = PdfSpiltActivity.DEFAULT_INDEX;
                mainActivity.startActivity(PdfSpiltActivity.Companion.createIntent(mainActivity, file2));
                return unit;
            }
            case 0: {
                MainActivity mainActivity2 = (MainActivity)owner;
                com.pelvivik.readpdf.data.entity.FileModel file3 = (com.pelvivik.readpdf.data.entity.FileModel)data;
                MainActivity.Companion Companion3 = MainActivity.Companion;
                HandleConvertDialog handleConvertDialog = new HandleConvertDialog(mainActivity2);
                // The dialog's convert action is a MainActivityInitAction of kind 2, which cancels
                // the view model's convert job.
                handleConvertDialog.onConvertAction = new MainActivityInitAction(mainActivity2, 2);
                ((MainViewModel)mainActivity2.getViewModel()).startConvertTask(file3, new MainToolCallback(handleConvertDialog, 1), new ConvertResultHandler(handleConvertDialog, mainActivity2));
                // The dialog is shown only after the task has started with both callbacks wired to
                // it.
                handleConvertDialog.show();
                return unit;
            }
        }
    }
}
