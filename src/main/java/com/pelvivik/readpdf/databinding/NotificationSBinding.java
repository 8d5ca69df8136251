package com.pelvivik.readpdf.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding type that declares no fields or members here.
 */
public final class NotificationSBinding implements ViewBinding {

}
