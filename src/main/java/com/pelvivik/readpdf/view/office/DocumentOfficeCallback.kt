/*
 * Handles callbacks from the office document viewer, choosing its behaviour by the action code
 * fixed at construction. Code 0 reacts to highlight mode changes. Code 1 handles back presses.
 * Code 2 updates the favourite icon. Any other code closes the viewer. A back press reaches the
 * closing branch by passing a new instance with code 3 to the interstitial call.
 */
package com.pelvivik.readpdf.view.office

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.databinding.DialogDocumentMoreBinding
import com.pelvivik.readpdf.view.main.MainActivity

class DocumentOfficeCallback(private val activity: DocumentOfficeActivity, private val action: Int) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                val isHighlight = param as Boolean
                with(activity) {
                    with(binding) {
                        // After 150 ms, true hides the page icon, toggle, back icon and page
                        // count, and false shows them again.
                        pageInput.postDelayed({
                            pageIcon.isVisible = !isHighlight
                            toggleIcon.isVisible = !isHighlight
                            backIcon.isVisible = !isHighlight
                            pageCountText.isVisible = !isHighlight
                        }, 150)
                    }
                }
            }

            1 -> {
                param as OnBackPressedCallback
                with(activity) {
                    // Back first leaves highlight mode; only when that mode is off does it go on
                    // to the interstitial and closing.
                    if (viewModel.highlightMode.getValue() == true) {
                        viewModel.toggleHighlight()
                    } else {
                        InterAd.showInterstitial(
                            this,
                            "inter_view_return",
                            false,
                            DocumentOfficeCallback(this, 3)
                        )
                    }
                }
            }

            2 -> {
                val isFav = param as Boolean
                // Nothing is updated while moreDialog is null.
                activity.moreDialog?.let {
                    (it.binding as DialogDocumentMoreBinding).setShowIcon(isFav)
                }
            }

            else -> {
                param as Boolean
                with(activity) {
                    // Files opened from outside the app return to the main screen
                    if (fileModel.cloudId.isEmpty()) {
                        startActivity(MainActivity.createIntent(this))
                    }
                    finish()
                }
            }
        }
    }
}
