/*
 * Applies values observed for the document list, with id deciding how the untyped value is cast
 * and used. Id 0 toggles the empty-state cloud layout, id 1 reacts to a MainModel change, id 2
 * refills the adapter, and any other id switches the sort button animation. Branches 1 and 2 act
 * only while getMainEnum() holds 0. The handler holds no state of its own; everything it changes
 * lives on the fragment.
 */
package com.pelvivik.readpdf.view.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.MainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainStateHandler(
    private val fragment: BaseMainDocumentFragment,
    private val id: Int
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
       when(id){
           0 -> {
               val pair = any as Pair<List<FileModel>, Boolean>
               fragment.lifecycleScope.launch(Dispatchers.Main) {
                   (pair.first.isNotEmpty() || pair.second).let {
                       fragment.binding.cloudLayout.isVisible = !it
                   }
               }

           }
           1 -> {

               when(any as MainModel?)  {
                   MainModel.RENAME -> {
                       // In RENAME mode, the keyboard hide and cursor move are posted 200 ms later
                       // through MainDeferredAction, and the reset below is skipped.
                       if (fragment.getMainEnum().value != 0) return
                       fragment.binding.documentLayout.searchEdit.let { editView ->
                           editView.postDelayed(
                               MainDeferredAction(
                                   0,
                                   fragment,
                                   editView
                               ), 200
                           )
                       }
                       return
                   }
                   else -> {}
               }
               // Any other mode, including null, clears the search text, empties the list and
               // hides the keyboard.
               if (fragment.getMainEnum().value != 0) return

               fragment.binding.documentLayout.searchEdit.setText("")
               fragment.adapter.submitList(mutableListOf<FileModel>())

               // Hide the soft keyboard, focusing a hidden helper view when nothing has focus
               fragment.activity?.window?.let { win ->
                   val view = win.currentFocus ?: run {
                       val decorView = win.decorView
                       (decorView.findViewWithTag<View>("keyboardTagView") ?: EditText(win.context).apply {
                           // The tag lets later calls find and reuse the same helper EditText
                           // instead of adding another one to the decor view.
                           tag = "keyboardTagView"
                           (decorView as ViewGroup).addView(this, 0, 0)
                       }).apply {
                           requestFocus()
                       }
                   }

                   (Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
               }
           }
           2 -> {
               val viewState = any as List<FileModel>
               if (fragment.getMainEnum().value != 0) return
               // The list passes through MainViewModel.insertAds before the adapter receives it.
               fragment.adapter.submitList(com.pelvivik.readpdf.viewmodel.MainViewModel.insertAds(viewState))
           }
           else -> {
               val viewState = any as Boolean
               fragment.binding.documentLayout.sortButton.let {
                  // The animation is on while the value is false and off once it is true.
                  TextBindingComponent.setAnimating(it, !viewState)
               }

           }
       }
    }
}
