package com.pelvivik.readpdf.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views and no methods.
 */
public final class LayoutEmptyFileBinding implements ViewBinding {
}
