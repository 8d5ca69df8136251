package com.pelvivik.readpdf.data.entity

import android.graphics.drawable.Drawable

/**
 * App
 *
 * @property packageName              App包名
 * @property label                    App应用名
 * @property icon                     App图标
 */
open class AppModel

/**
 * App
 *
 * @param packageName                 App包名
 * @param label                       App应用名
 * @param icon                        App图标
 */
(
    open val packageName: String,
    open val label: String,
    open val icon: Drawable?
)
