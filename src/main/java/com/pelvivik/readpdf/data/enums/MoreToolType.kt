/*
 * Six tool cards, declared in ordinal order. Each constant fixes five resource ids in the
 * constructor's order: title, action label, subtitle, title background and icon. Every card shares
 * one title background. The action label is shared in pairs: clean for the two cleaning tools,
 * open for splitter and merge, check for battery and app process.
 */
package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * The tools offered on a tool's completion screen, each with the texts and images of its card.
 */
enum class MoreToolType(
    val titleRes: Int,
    val title2Res: Int,
    val subtitleRes: Int,
    val titleBackgroundRes: Int,
    val iconRes: Int
) {
    USELESS_FILE_REMOVER(
        R.string.enum_tool_useless_file, R.string.enum_tool_action_clean, R.string.enum_tool_useless_file_sub,
        R.drawable.enum_tool_title_background, R.drawable.enum_tool_useless_file
    ),
    STORAGE_CLEAN(
        R.string.enum_tool_storage_clean, R.string.enum_tool_action_clean, R.string.enum_tool_storage_clean_sub,
        R.drawable.enum_tool_title_background, R.drawable.enum_tool_storage_clean
    ),
    /**
     * SPLITTER and MERGE share the open label, so their cards differ only in title, subtitle and
     * icon.
     */
    SPLITTER(
        R.string.enum_tool_splitter, R.string.enum_tool_action_open, R.string.enum_tool_splitter_sub,
        R.drawable.enum_tool_title_background, R.drawable.enum_tool_splitter
    ),
    BATTERY_INFO(
        R.string.enum_tool_battery, R.string.enum_tool_action_check, R.string.enum_tool_battery_sub,
        R.drawable.enum_tool_title_background, R.drawable.enum_tool_battery
    ),
    MERGE(
        R.string.enum_tool_merge, R.string.enum_tool_action_open, R.string.enum_tool_merge_sub,
        R.drawable.enum_tool_title_background, R.drawable.enum_tool_merge
    ),
    APP_PROCESS(
        R.string.enum_tool_app_process, R.string.enum_tool_action_check, R.string.enum_tool_app_process_sub,
        R.drawable.enum_tool_title_background, R.drawable.enum_tool_app_process
    )
}
