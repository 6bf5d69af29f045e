package com.evtetec.prism.card

/**
 * Media shown on a [Card2.CardVariant.CardOld] card.
 */
interface Media
