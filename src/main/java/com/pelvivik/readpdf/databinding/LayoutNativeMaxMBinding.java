package com.pelvivik.readpdf.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * An empty ViewBinding with no fields and no inflate method.
 */
public final class LayoutNativeMaxMBinding implements ViewBinding {
}
