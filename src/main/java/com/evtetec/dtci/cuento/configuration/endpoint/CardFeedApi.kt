/*
 * Declares one call that emits the card feed as one string.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

import io.reactivex.Single

interface CardFeedApi {

    fun fetchCardFeed(): Single<String>
}
