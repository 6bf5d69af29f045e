package com.evtetec.abcnews.radar.injection;

import com.evtetec.abcnews.radar.RadarWebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into a RadarWebViewActivity; Builder makes the injector from that instance. The
 * radar page reads its URLs from the intent, so only DaggerAppCompatActivity's own injector is
 * injected.
 */
@Subcomponent
public interface RadarWebViewActivitySubcomponent extends AndroidInjector<RadarWebViewActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<RadarWebViewActivity> {
    }
}
