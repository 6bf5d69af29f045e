package com.melrolio.pinwheel.data

/**
 * The content type of a dialog card: tapping it shows the card's dialog.
 */
class IdleAction : DialogContentType
