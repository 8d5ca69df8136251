package app.tasks

import android.util.Log

/**
 * Codeless-events setup for an app id, run on the Facebook executor. Its event bindings come from
 * the Graph API, which is not reached here, so it only records that setup ran.
 */
class CodelessInitTask(val applicationId: String, val mode: Int) : Runnable {
    override fun run() {
        Log.d("CodelessManager", "codeless setup for $applicationId")
    }
}
