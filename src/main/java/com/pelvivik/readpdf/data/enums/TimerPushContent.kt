package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * One rotating push: the source it opens with, its texts and images, and the "type" logged.
 */
class PushContent(
    val fromType: FromType,
    val titleRes: Int,
    val messageRes: Int,
    val iconRes: Int,
    val backgroundRes: Int,
    val pushType: String
)

/**
 * The timer pushes, shown in turn.
 */
object TimerPushContent {
    val items = listOf(
        PushContent(
            FromType.PUSH_TIMER_USELESS_FILE, R.string.enum_push_timer_junk_title, R.string.enum_push_timer_junk_message,
            R.drawable.enum_push_timer_junk, R.drawable.enum_push_background, "timer_junk"
        ),
        PushContent(
            FromType.PUSH_TIMER_RAM, R.string.enum_push_timer_ram_title, R.string.enum_push_timer_ram_message,
            R.drawable.enum_push_timer_ram, R.drawable.enum_push_background, "timer_process"
        ),
        PushContent(
            FromType.TIMER_MAIN, R.string.enum_push_timer_main_title, R.string.enum_push_timer_main_message,
            R.drawable.enum_push_timer_main, R.drawable.enum_push_background, "timer_main"
        )
    )
}
