package com.pelvivik.readpdf.view.nativead

class NativeAdHelper
