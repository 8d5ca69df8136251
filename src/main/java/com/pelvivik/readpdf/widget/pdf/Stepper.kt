package com.pelvivik.readpdf.widget.pdf

import android.view.View

class Stepper(val poster: View, val task: Runnable) {

    private var scheduled = false

    // Runs the task at most once per animation frame, however often it is requested
    fun schedule() {
        if (!scheduled) {
            scheduled = true
            poster.postOnAnimation {
                // The flag is cleared before the task runs, so the task itself can schedule the
                // next frame.
                scheduled = false
                task.run()
            }
        }
    }

}
