package app.tasks

import com.sv.manager.AdFullscreenManager

/**
 * Hands a full-screen show result to the caller's function. kind 1 is the show flow of
 * BaseFullscreenAd.
 */
class ShowResultCallback(
    val kind: Int,
    val callback: (Boolean) -> Unit
) : AdFullscreenManager.FullScreenManagerShowCallBack {
    override fun onResult(isSuccess: Boolean) {
        callback(isSuccess)
    }
}
