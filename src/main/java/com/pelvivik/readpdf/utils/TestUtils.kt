/*
 * Declares an empty singleton object with no members or state.
 */
package com.pelvivik.readpdf.utils

object TestUtils
