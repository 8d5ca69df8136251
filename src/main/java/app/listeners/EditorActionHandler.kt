/*
 * Handles IME editor actions from a TextView in one of two ways, picked by the type code. Type 0
 * forwards to a data-binding editor-action listener held in target; any other type treats target
 * as a PDF preview activity, starts a search on its search field and hides the keyboard.
 */
package app.listeners

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.databinding.ActivityPdfPreviewBinding
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel

class EditorActionHandler(val target: Any, val type: Int) : TextView.OnEditorActionListener {
  public override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
    when (type) {
      0 -> {
        // Only the view's own configured IME action counts as handled.
        if (textView.imeActionId == actionId) {
          (target as TextBindingComponent.OnEditorActionListener).onEditorAction(textView)
          return true
        }
        return false
      }
      else -> {
        val activity: PdfPreviewActivity = target as PdfPreviewActivity
        (activity.viewModel as PdfPreviewViewModel).startSearch(0, (activity.binding as ActivityPdfPreviewBinding).searchEdit.getText().toString())
        val inputMethodManager: InputMethodManager = activity.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow((activity.binding as ActivityPdfPreviewBinding).searchEdit.getWindowToken(), 0)
        // Returns false even though the search ran and the keyboard was hidden.
        return false
      }
    }
  }
}
