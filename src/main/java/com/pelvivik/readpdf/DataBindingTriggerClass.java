package com.pelvivik.readpdf;

import androidx.databinding.BindingBuildInfo;

/**
 * This class serves as a trigger for the DataBinding process.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
