package com.pelvivik.readpdf.data.enums

/**
 * Where a screen was opened from (a push, the notification bar, a tool entry), carried as `value`
 * under the "from" extra; MAIN is 0, the value a missing extra reads as. The splash screen routes
 * by ordinal (6 to 8 battery tool; 10, 12, 13 useless-file tool; 11 process tool), so the order is
 * fixed. `source` is the event parameter, `adPlacement` the open ad shown on the way in and
 * `notifyId` the id of the notification sent for this source.
 */
enum class FromType {
    MAIN,
    FRONT,
    OTHERS,
    FIX_NOTIFY,
    PUSH_UNLOCK,
    PUSH_FILE,
    PUSH_BATTERY_BEGIN,
    PUSH_BATTERY_END,
    PUSH_BATTERY_LOW,
    TIMER_MAIN,
    PUSH_TIMER_USELESS_FILE,
    PUSH_TIMER_RAM,
    PUSH_APP_INSTALLED,
    PUSH_APP_UNINSTALLED,
    TOOLS,
    HOME_DRAWER,
    HOME_DRAWER_TOOLS,
    PU_TOP,
    PU_PUSH,
    PU_NEW,
    PUSH_IDLE_24H,
    PUSH_IDLE_7D,
    NEXT_MORNING,
    PUSH_APP1,
    PUSH_APP2,
    PUSH_BATTERY_30,
    PUSH_BATTERY_50,
    PUSH_BATTERY_80;

    val value: Int get() = ordinal

    val source: String get() = name.lowercase()

    val adPlacement: String get() = if (this == MAIN) "open_splash" else "open_" + source

    val notifyId: Int get() = 1000 + ordinal
}
