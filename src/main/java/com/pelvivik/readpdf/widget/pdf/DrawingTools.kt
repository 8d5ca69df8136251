/*
 * Declares an empty class with no members or behaviour.
 */
package com.pelvivik.readpdf.widget.pdf

class DrawingTools
