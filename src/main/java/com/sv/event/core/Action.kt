package com.sv.event.core

/**
 * Marker for a queued piece of event work.
 */
interface Action
