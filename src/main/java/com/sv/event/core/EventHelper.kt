package com.sv.event.core

import com.sv.event.model.InitParams

/**
 * Holds the init parameters of the event SDK; the uploader reads the base URL from here.
 */
object EventHelper {
    var initParams: InitParams? = null
}
