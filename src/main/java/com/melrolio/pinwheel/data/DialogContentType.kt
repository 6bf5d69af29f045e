package com.melrolio.pinwheel.data

/**
 * A card that opens a dialog when tapped.
 */
interface DialogContentType : ContentType
