package com.pelvivik.readpdf.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding type with no fields or members of its own.
 */
public final class NotificationMBinding implements ViewBinding {

}
