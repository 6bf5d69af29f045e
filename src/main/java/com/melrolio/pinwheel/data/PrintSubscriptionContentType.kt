package com.melrolio.pinwheel.data

/**
 * The content type of the card that links a print subscription.
 */
class PrintSubscriptionContentType : LinkContentType
