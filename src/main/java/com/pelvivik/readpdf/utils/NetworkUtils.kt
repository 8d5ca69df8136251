/*
 * Declares an empty class with no members or behavior.
 */
package com.pelvivik.readpdf.utils

class NetworkUtils
