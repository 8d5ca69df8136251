package com.pelvivik.readpdf.data.entity
