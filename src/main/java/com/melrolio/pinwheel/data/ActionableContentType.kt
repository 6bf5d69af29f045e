package com.melrolio.pinwheel.data

/**
 * A card that runs an action when tapped.
 */
class ActionableContentType : ContentType
