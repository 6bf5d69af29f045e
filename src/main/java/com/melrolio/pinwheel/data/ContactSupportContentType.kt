package com.melrolio.pinwheel.data

/**
 * A card that opens contact support.
 */
class ContactSupportContentType : ContentType
