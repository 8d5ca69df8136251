/*
 * One class serves as both the LiveData observer and the ad-completion function, with the
 * constructor's argument order choosing the branch: (activity, type) gives 0 and (type, activity)
 * gives 1. Branch 0 hands a branch 1 instance to InterAd, so navigation runs when InterAd invokes
 * it.
 */
package com.pelvivik.readpdf.view.anima

import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.data.enums.AnimationType
import com.pelvivik.readpdf.ext.toFileModel
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity

// Branch 0 reacts to the finished animation and shows the ad; branch 1 runs once the ad is done.
internal class TransferAnimationCallback private constructor(
    private val branch: Int,
    private val animationType: AnimationType,
    private val activity: TransferAnimationActivity
    ) : (Boolean?) -> Unit, androidx.lifecycle.Observer<Boolean?> {
    /**
     * LiveData delivery and the ad callback both run the same invoke.
     */
    override fun onChanged(value: Boolean?) = invoke(value)

    constructor(
        activity: TransferAnimationActivity,
        animationType: AnimationType
            ) : this(0, animationType, activity)

    constructor(
        animationType: AnimationType,
        activity: TransferAnimationActivity
            ) : this(1, animationType, activity)

    override fun invoke(finished: Boolean?) {
        when(branch) {
            0 -> {
                // Null counts as finished; getAndSet lets only the first qualifying emission show
                // the ad, so later true values are ignored.
                if (finished != false && !activity.navigated.getAndSet(true)) {
                    InterAd.showInterstitial(activity,
                        animationType.adPlacement,
                        true,
                        TransferAnimationCallback(animationType, activity))
                }
            }
            else -> {
                // Only the first animation type closes without opening the result.
                if (animationType.ordinal != 0) {
                    // The key matches the activity's private EXTRA_FILE_PATH; extra!! throws if
                    // createIntent got a null extra for a type other than the first.
                    val extra = activity.intent?.getStringExtra("file_path")
                    val intent = PdfPreviewActivity.createIntent(activity, extra!!.toFileModel())
                    activity.startActivity(intent)
                }
                // The activity finishes in both cases, after starting any preview.
                activity.finish()
            }
        }
    }
}
