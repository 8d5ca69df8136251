/*
 * Declares an empty subclass of BaseViewModel with no state or methods of its own.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.base.BaseViewModel

class LanguageViewModel : BaseViewModel()
