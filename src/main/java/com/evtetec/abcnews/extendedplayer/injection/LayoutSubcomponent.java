package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.cuento.entity.layout.LayoutFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for LayoutFragment; Builder creates one per fragment instance.
 */
public interface LayoutSubcomponent extends AndroidInjector<LayoutFragment> {
    public interface Builder extends AndroidInjector.Factory<LayoutFragment> {

    }
}
