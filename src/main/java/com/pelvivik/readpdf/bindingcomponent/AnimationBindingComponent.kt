/*
 * Empty class that declares no members, only suppression annotations.
 */
package com.pelvivik.readpdf.bindingcomponent

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class AnimationBindingComponent {
}
