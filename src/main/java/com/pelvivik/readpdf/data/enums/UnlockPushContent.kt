/*
 * A two-element list of PushContent, built once when the object is first accessed.
 */
package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * The screen-unlock pushes, shown in turn; only their titles differ.
 */
object UnlockPushContent {
    /**
     * Both entries open through FromType.PUSH_UNLOCK (ordinal 4), so either one gives notifyId
     * 1004 and ad placement "open_push_unlock".
     */
    val items = listOf(
        PushContent(
            FromType.PUSH_UNLOCK, R.string.enum_push_unlock_title_1, R.string.enum_push_unlock_message,
            R.drawable.enum_push_unlock, R.drawable.enum_push_background, "unlock"
        ),
        PushContent(
            FromType.PUSH_UNLOCK, R.string.enum_push_unlock_title_2, R.string.enum_push_unlock_message,
            R.drawable.enum_push_unlock, R.drawable.enum_push_background, "unlock"
        )
    )
}
