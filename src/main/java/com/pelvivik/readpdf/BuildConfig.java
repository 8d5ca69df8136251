package com.pelvivik.readpdf;

public final class BuildConfig {
}
