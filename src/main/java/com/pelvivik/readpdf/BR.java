package com.pelvivik.readpdf;

/**
 * Field ids of the binding variables; the annotation turns off every compiler warning for this class.
 */
@SuppressWarnings("all")
public class BR {
    /** Field id meaning "every property changed". */
    public static final int _all = 0;
}
