package com.pelvivik.readpdf.view.premium

/**
 * Posted on the EventBus once billing has connected again, so screens can show the loaded prices.
 */
class PremiumEvent
