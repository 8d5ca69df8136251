package com.pelvivik.readpdf;

/**
 * Declares no members; the annotation turns off every compiler warning for this class.
 */
@SuppressWarnings("all")
public class BR {
}
