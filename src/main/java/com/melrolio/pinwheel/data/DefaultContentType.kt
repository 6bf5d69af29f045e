package com.melrolio.pinwheel.data

/**
 * A card with no particular content.
 */
class DefaultContentType : ContentType
