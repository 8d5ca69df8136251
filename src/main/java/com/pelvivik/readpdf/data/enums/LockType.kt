package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * What the password dialog is for. The dialog binding picks its message by ordinal (0 lock,
 * 1 unlock, 2 enter), so this order is fixed; `labelRes` is the label above the input.
 */
enum class LockType(@JvmField val labelRes: Int) {
    TYPE_LOCK(R.string.enum_lock_label_set),
    TYPE_UNLOCK(R.string.enum_lock_label_enter),
    TYPE_ENTER(R.string.enum_lock_label_enter),
    TYPE_SHARE_PASS(R.string.enum_lock_label_enter)
}
