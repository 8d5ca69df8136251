/*
 * Marked deprecated; it declares an empty multi-item adapter of FileModel rows.
 */
package com.pelvivik.readpdf.view.main

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pelvivik.readpdf.data.entity.FileModel

@Deprecated("")
class FileAdAdapter : BaseMultiItemAdapter<FileModel>()
