package com.evtetec.cuento.ad.display

import io.reactivex.m
import io.reactivex.z

interface AdSource {
    fun loadDisplay(request: AdDisplay.AdRequest): m<AdDisplay>

    /**
     * BannerAdSource answers from adSystem; CompositeAdSource asks every source it wraps.
     */
    fun canHandle(request: AdDisplay.AdRequest): z<Boolean>
}
