/*
 * Routes a tapped document row by a fixed id: id 0 records the view in the fragment's view model
 * and opens a preview, and any other id stores the file as selected and asks MainActivity for its
 * more-options dialog.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.openPreview

class DocumentItemAction(
    private val fragment: BaseMainDocumentFragment,
    private val id: Int
) : Function2<FileModel, Int, Unit> {

    override fun invoke(modelClass: FileModel, int: Int) {
       when(id){
           0 -> {
               fragment.viewModel.recordView(modelClass)
               // Both branches skip the screen step while the fragment has no activity.
               fragment.activity?.let {
                   modelClass.openPreview(it)
               }
           }
           else -> {
               fragment.viewModel.selectedFile = modelClass
               fragment.activity?.let {
                   (it as MainActivity).showDocumentMoreDialog(modelClass)

               }
           }
       }
    }
}
