package com.melrolio.pinwheel.data

/**
 * A card that starts a timed action when tapped.
 */
interface TimerContentType : ContentType
