/*
 * Fills seven fields of a media playback service from seven providers. The constructor or create
 * stores the providers, and injectMembers then asks each provider for one value and passes it to a
 * matching static setter, which writes the service field directly. The setters run in a fixed
 * order, notification permissions first and the content intent provider last, and no value is
 * checked before it is written.
 */
package com.evtetec.media.player.mediasession;

import com.evtetec.helper.app.NotificationPermissions;
import com.evtetec.media.player.creation.repository.MediaPlayerFactory;
import com.evtetec.model.media.MediaRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects dependencies into a {@link MediaPlaybackService}.
 */
public final class MediaPlaybackServiceMembersInjector implements MembersInjector<MediaPlaybackService> {
  /**
   * Each provider below is read once per injectMembers call, so a provider that builds new objects
   * yields a fresh value for every service injected.
   */
  private final Provider<NotificationPermissions> notificationHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<PlayerInstanceHolder> playerInstanceHolderProvider;

  private final Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;

  /**
   * Supplies the PlaybackCallback that is written to the service's analytics field.
   */
  private final Provider<PlaybackCallback> analyticsProvider;

  private final Provider<ContentIntentProvider> contentIntentProvider;

  /**
   * Stores the providers as given; none is called here, so nothing is built until injectMembers
   * runs.
   */
  public MediaPlaybackServiceMembersInjector(
      Provider<NotificationPermissions> notificationHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PlayerInstanceHolder> playerInstanceHolderProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider,
      Provider<PlaybackCallback> analyticsProvider,
      Provider<ContentIntentProvider> contentIntentProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.playerInstanceHolderProvider = playerInstanceHolderProvider;
    this.mediaPlayerFactoryProvider = mediaPlayerFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.contentIntentProvider = contentIntentProvider;
  }

  /**
   * Returns a new injector on every call; it takes the same seven providers in the same order as
   * the constructor.
   */
  public static MembersInjector<MediaPlaybackService> create(
      Provider<NotificationPermissions> notificationHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PlayerInstanceHolder> playerInstanceHolderProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider,
      Provider<PlaybackCallback> analyticsProvider,
      Provider<ContentIntentProvider> contentIntentProvider) {
    return new MediaPlaybackServiceMembersInjector(notificationHelperProvider, androidInjectorProvider, mediaRepositoryProvider, playerInstanceHolderProvider, mediaPlayerFactoryProvider, analyticsProvider, contentIntentProvider);
  }

  /**
   * A provider that throws stops injection partway, leaving the earlier fields set and the later
   * ones untouched.
   */
  @Override
  public void injectMembers(MediaPlaybackService instance) {
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    // The holder goes into the service field mediaPlayerInstanceHolder, whose name differs from
    // its provider's.
    injectMediaPlayerInstanceHolder(instance, playerInstanceHolderProvider.get());
    injectMediaPlayerFactory(instance, mediaPlayerFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Runs last, so the content intent provider is set only after the other six fields.
    injectContentIntentProvider(instance, contentIntentProvider.get());
  }

  /**
   * These static setters let a caller assign one field without a provider. Each writes the field
   * directly with no null check. A repeated call overwrites the earlier value.
   */
  public static void injectNotificationHelper(MediaPlaybackService instance,
      NotificationPermissions notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  /**
   * Called on its own, any setter changes only its own field and leaves the other six as they
   * were.
   */
  public static void injectAndroidInjector(MediaPlaybackService instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectMediaRepository(MediaPlaybackService instance, MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectMediaPlayerInstanceHolder(MediaPlaybackService instance,
      PlayerInstanceHolder playerInstanceHolder) {
    instance.mediaPlayerInstanceHolder = playerInstanceHolder;
  }

  public static void injectMediaPlayerFactory(MediaPlaybackService instance,
      MediaPlayerFactory mediaPlayerFactory) {
    instance.mediaPlayerFactory = mediaPlayerFactory;
  }

  public static void injectAnalytics(MediaPlaybackService instance, PlaybackCallback analytics) {
    instance.analytics = analytics;
  }

  public static void injectContentIntentProvider(MediaPlaybackService instance,
      ContentIntentProvider contentIntentProvider) {
    instance.contentIntentProvider = contentIntentProvider;
  }
}
