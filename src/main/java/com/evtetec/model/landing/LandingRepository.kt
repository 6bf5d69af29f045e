package com.evtetec.model.landing

import io.reactivex.z

interface LandingRepository {

    /**
     * Takes no arguments, so every call asks for the same landing page.
     */
    fun loadLanding(): z<BrowseLanding>
}
