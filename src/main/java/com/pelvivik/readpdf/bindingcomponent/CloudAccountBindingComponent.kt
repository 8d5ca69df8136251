/*
 * Empty class that declares no members, only a suppression annotation.
 */
package com.pelvivik.readpdf.bindingcomponent

@Suppress("DEPRECATION")
class CloudAccountBindingComponent {
}
