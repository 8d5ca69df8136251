/*
 * Holds four strings decoded with one key when the object is first accessed. Getters expose them
 * under the names the rest of the app reads.
 */
package com.pelvivik.readpdf.common

import com.sv.event.utils.XorUtils

object Constants {

    val readpdfTextA = XorUtils.decodeXor("readpdf", "CBQUEBNaT08QBAYWCQUXBRISBQEEEAQGTgwJFgU=")
    val readpdfTextB = XorUtils.decodeXor("readpdf", "EAUBEhUFDAwgBw0BCQxOAw8N")
    val readpdfTextC = XorUtils.decodeXor("readpdf", "CBQUEBNaT08TCRQFE04HDw8HDAVOAw8NTxYJBRdPEAQGTRYJBRcFEk0SBQEETQUECRRPEBIJFgEDGU0QDwwJAxk=")
    val readpdfTextD = XorUtils.decodeXor("readpdf", "CBQUEBNaT08TCRQFE04HDw8HDAVOAw8NTxYJBRdPEAQGTRYJBRcFEk1NEgUBBE0FBAkUTxQFEg0TTQ8GTRMFEhYJAwU=")

    /**
     * The names callers read, pointed at the encoded values above.
     */
    val BASE_URL get() = readpdfTextA
    val email get() = readpdfTextB
    val PRIVACY_POLICY_URL get() = readpdfTextC
    /**
     * Returns the same decoded value as PRIVACY_POLICY_URL.
     */
    val aboutAppUrl get() = readpdfTextC
    val introUrl get() = readpdfTextD

    class Notification

    class Preference

    class TRANSFER
}
