/*
 * Produces a value or runs an action for its owner, chosen by kind, when called with no arguments.
 * Kinds 0, 1, 2, 6 and any above 6 return a value; kinds 3, 4 and 5 act for their side effect and
 * return Unit. The owner is cast to the type each kind expects, so a mismatch throws
 * ClassCastException.
 */
package app.dialog

import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.chartboost.sdk.impl.i7
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.dialog.LockTypeDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.dialog.SortDialog
import com.pelvivik.readpdf.ext.getFileModel
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.LocaleUtils
import com.pelvivik.readpdf.view.cloud.CloudSignInActivity
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.pdf.sort.SortAdapter
import com.pelvivik.readpdf.viewmodel.PdfSelectViewModel
import com.pelvivik.readpdf.widget.other.RatingView
import java.util.Locale

class ValueFactory(val owner: Any?,
                         val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val renameDialog = owner as RenameDialog
                val fileName = renameDialog.fileName
                return ObservableField<String>(fileName)
            }
            1 -> {
                val sortDialog = owner as SortDialog
                val sortType = sortDialog.sortType
                // The new adapter is seeded with the dialog's current sort type.
                return SortAdapter(
                ).apply { this.sortType = sortType }
            }

            2 -> {
                val languageActivity = owner as Context
                // Starts from the locale saved for this context.
                val locale = LocaleUtils.getSavedLocale(languageActivity)
                return ObservableField<Locale>(locale)
            }

            3 -> {
                "file_upload_click".logEventOrEmptyBundle(bundleOf("source" to "preview"))
                val documentOfficeActivity = owner as DocumentOfficeActivity
                CloudSignInActivity.start(documentOfficeActivity,documentOfficeActivity.intent.getFileModel())
            }
            4 -> {
                val lockTypeDialog = owner as LockTypeDialog
                lockTypeDialog.onBackPressed()
            }

            5 -> {
                val pdfSelectActivity = owner as PdfSelectActivity
                val job = (pdfSelectActivity.viewModel as PdfSelectViewModel).convertJob
                // With no conversion running there is nothing to cancel.
                if (job != null) {
                    job.cancel(null)
                }
            }

            6 -> {
                val ratingView = owner as RatingView
                // Each call decodes a new bitmap of the star drawable.
                return BitmapFactory.decodeResource(ratingView.resources, R.drawable.img_rating_star_bitmap)
            }

            else -> {
                val i7Var = owner as i7
                return i7Var.b()
            }
        }
        return Unit
    }
}
