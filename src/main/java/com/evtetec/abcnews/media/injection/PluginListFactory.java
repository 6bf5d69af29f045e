/*
 * Produces the list of PlayerPluginFactory objects by passing a TransformingPlayerPlugin and a
 * ProgressTrackerPlugin to MediaPlayerModule2.createPlayerPlugins. ProgressFactory in this package
 * produces the ProgressTrackerPlugin type this factory consumes. The list is used as returned;
 * only a null list is rejected, so an empty list passes through.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.media.progress.ProgressTrackerPlugin;

import com.evtetec.media.plugin.TransformingPlayerPlugin;
import com.evtetec.media.plugin.helper.PlayerPluginFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PluginListFactory implements Factory<List<PlayerPluginFactory>> {
  private final MediaPlayerModule2 module;

  private final Provider<TransformingPlayerPlugin> pluginProvider;

  private final Provider<ProgressTrackerPlugin> progressProvider;

  public PluginListFactory(
      MediaPlayerModule2 module,
      Provider<TransformingPlayerPlugin> pluginProvider,
      Provider<ProgressTrackerPlugin> progressProvider) {
    this.module = module;
    this.pluginProvider = pluginProvider;
    this.progressProvider = progressProvider;
  }

  @Override
  public List<PlayerPluginFactory> get() {
    // The TransformingPlayerPlugin is read before the ProgressTrackerPlugin, and each get() builds
    // a new list through the module, with no caching here.
    return providePlugins(module, pluginProvider.get(), progressProvider.get());
  }

  public static PluginListFactory create(
      MediaPlayerModule2 module,
      Provider<TransformingPlayerPlugin> pluginProvider,
      Provider<ProgressTrackerPlugin> progressProvider) {
    return new PluginListFactory(module, pluginProvider, progressProvider);
  }

  /** Proxies {@link MediaPlayerModule2#createPlayerPlugins(TransformingPlayerPlugin, ProgressTrackerPlugin)}. */
  public static List<PlayerPluginFactory> providePlugins(
      MediaPlayerModule2 instance, TransformingPlayerPlugin plugin, ProgressTrackerPlugin progress) {
    return Preconditions.checkNotNullFromProvides(instance.createPlayerPlugins(plugin, progress));
  }
}
