/*
 * Base main document screen set to MainEnum.DOCUMENT. Its initView only runs the base setup.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.data.enums.MainEnum

class MainDocumentFragment : BaseMainDocumentFragment() {
    override fun getMainEnum(): MainEnum = MainEnum.DOCUMENT

    override fun initView() {
        super.initView()
    }

}
