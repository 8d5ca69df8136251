package com.pelvivik.readpdf.bindingcomponent

//================================ PDF lock ================================
//================================ Pdf lock ================================
//================================ PDF lock ================================
class PdfLockBindingComponent {
}
