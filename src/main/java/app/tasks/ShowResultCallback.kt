package app.tasks

/**
 * Hands whether a full-screen ad was shown to [callback].
 */
class ShowResultCallback(private val mode: Int, private val callback: (Boolean) -> Unit) {
    fun onResult(shown: Boolean) {
        callback(shown)
    }
}
