/*
 * Results of a restore attempt; NetFail is a plain class, so each instance compares by identity.
 */
package com.pelvivik.readpdf.data.entity

sealed class RestoreStatus {
    data object RestoreSuccess : RestoreStatus()
    data object EmptyHistory : RestoreStatus()
    data object ConnectGp : RestoreStatus()
    class NetFail : RestoreStatus()
}
