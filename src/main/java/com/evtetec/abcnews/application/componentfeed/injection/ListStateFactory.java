/*
 * Supplies a DefaultLazyContainerScrollStateProvider, the type FeedStyleFactory takes as
 * listState. It comes from VideoPlayerInjectionModule.provideListScrollStateProvider with no other
 * inputs. Each get() asks the module again, and a null result raises a NullPointerException
 * instead of being returned.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListStateFactory implements Factory<DefaultLazyContainerScrollStateProvider> {
    private final VideoPlayerInjectionModule module;

    public ListStateFactory(VideoPlayerInjectionModule module) {
        this.module = module;
    }

    public static ListStateFactory create(VideoPlayerInjectionModule module) {
        return new ListStateFactory(module);
    }

    public static DefaultLazyContainerScrollStateProvider provideListState(VideoPlayerInjectionModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideListScrollStateProvider());
    }

    @Override
    public DefaultLazyContainerScrollStateProvider get() {
        return provideListState(module);
    }
}
