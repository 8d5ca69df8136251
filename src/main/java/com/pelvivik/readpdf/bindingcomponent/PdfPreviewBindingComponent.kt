package com.pelvivik.readpdf.bindingcomponent

//================================ PDF preview ================================
//================================ Pdf preview ================================
//================================ PDF preview ================================
class PdfPreviewBindingComponent {
}
