/*
 * Declares the class OpenAd, which has no members or behavior.
 */
package com.pelvivik.readpdf.ad

class OpenAd
