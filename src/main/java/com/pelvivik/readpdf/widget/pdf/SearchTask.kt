/*
 * An abstract class with no members besides an empty companion object.
 */
package com.pelvivik.readpdf.widget.pdf

abstract class SearchTask {

    companion object
}
