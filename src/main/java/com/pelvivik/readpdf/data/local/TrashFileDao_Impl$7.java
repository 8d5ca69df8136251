package com.pelvivik.readpdf.data.local;

import java.util.concurrent.Callable;

class TrashFileDao_Impl$7 implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
