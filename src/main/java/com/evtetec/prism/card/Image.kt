package com.evtetec.prism.card

/**
 * The image media of a card.
 */
class Image : Media
