package com.melrolio.pinwheel.data

/**
 * A card that links a subscription when tapped.
 */
interface LinkContentType : ContentType
