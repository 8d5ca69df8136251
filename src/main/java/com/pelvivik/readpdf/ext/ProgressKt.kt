package com.pelvivik.readpdf.ext
