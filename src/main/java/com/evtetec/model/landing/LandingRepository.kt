/*
 * Declares one Rx Single that yields the whole browse landing page.
 */
package com.evtetec.model.landing

import io.reactivex.Single

interface LandingRepository {

    fun loadLanding(): Single<BrowseLanding>
}
