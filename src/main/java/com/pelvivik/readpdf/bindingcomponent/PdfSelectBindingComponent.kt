package com.pelvivik.readpdf.bindingcomponent

//================================ PDF select ================================
//================================ Pdf select ================================
//================================ PDF select ================================
class PdfSelectBindingComponent {
}
