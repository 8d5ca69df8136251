// Stands in for the office viewer's OpenFileFinishListener and TouchEventListener (com.wxiwei.office.macro).
package com.wxiwei.office.macro

import android.view.MotionEvent
import android.view.View

/** Told when a file has been opened and shown. */
interface OpenFileFinishListener {
    fun openFileFinish()
}

/** Told of touches on the document; [type] 3 is a single tap. Returns whether it was consumed. */
interface TouchEventListener {
    fun onEventMethod(view: View?, startEvent: MotionEvent?, endEvent: MotionEvent?, xValue: Float, yValue: Float, typeValue: Byte): Boolean
}
