/*
 * Fills the application graph's map from class to AndroidInjector.Factory. Each entry pairs a
 * class key with the builder or factory of a subcomponent listed in this module's subcomponents,
 * and that listing is what lets Dagger supply the builder at all. When an instance asks
 * AndroidInjection for its members, the DispatchingAndroidInjector looks up the instance's own
 * class and calls create with the instance to build a fresh child graph, which then injects it.
 * That child graph sees every binding of the application graph. A class with no entry here fails
 * at that lookup.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.injection.service.MarketingPrivacySubcomponent;
import com.evtetec.abcnews.application.telemetry.braze.injection.BrazeNotificationReceiverInjector;
import com.evtetec.abcnews.bootstrap.injection.BootstrapActivitySubcomponent;
import com.evtetec.abcnews.home.HomeActivitySubcomponent;
import com.evtetec.abcnews.softwarelicense.injection.SoftwareLicenseActivitySubcomponent;
import com.evtetec.abcnews.update.injection.UpdateActivitySubcomponent;
import com.evtetec.abcnews.webview.injection.WebViewActivitySubcomponent;
import com.evtetec.abcnews.welcomescreen.WelcomeScreenActivity;
import com.evtetec.abcnews.welcomescreen.injection.WelcomeScreenSubcomponent;
import com.evtetec.activity.home.HomeActivity;
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;
import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity;
import com.evtetec.libupdate.UpdateActivity;
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;
import com.evtetec.telx.braze.BrazeNotificationReceiver;
import com.solrotix.webview.WebViewActivity;
import com.evtetec.abcnews.article.layout.ArticleEntityActivitySubcomponent;
import com.evtetec.abcnews.blog.layout.BlogLayoutActivitySubcomponent;
import com.evtetec.abcnews.entity.podcast.PodcastActivitySubcomponent;
import com.evtetec.abcnews.entity.shows.ShowActivitySubcomponent;
import com.evtetec.abcnews.entity.topic.TopicLayoutActivityInjector;
import com.evtetec.abcnews.races.FollowRacesActivitySubcomponent;
import com.evtetec.abcnews.races.layout.FollowRacesActivity;
import com.evtetec.abcnews.viewmore.ViewMoreActivitySubcomponent;
import com.evtetec.abcnews.viewmore.layout.ViewMoreActivity;
import com.evtetec.cuento.entity.article.ArticleEntityActivity;
import com.evtetec.cuento.entity.podcast.PodcastEntityActivity;
import com.evtetec.cuento.entity.shows.ShowEntityActivity;
import com.evtetec.cuento.entity.topic.TopicLayoutActivity;
import com.evtetec.cuento.layout.blog.BlogLayoutActivity;

import com.evtetec.abcnews.manageinterests.ManageInterestsActivity;
import com.evtetec.abcnews.manageinterests.ManageInterestsActivityComponent;
import com.evtetec.abcnews.home.weather.WeatherLocationActivitySubcomponent;
import com.evtetec.weather.location.WeatherLocationNativeActivity;
import com.evtetec.abcnews.imageGallery.ImageGalleryActivityComponent;
import com.evtetec.gallery.ImageGalleryActivity;
import com.evtetec.abcnews.radar.RadarWebViewActivity;
import com.evtetec.abcnews.radar.injection.RadarWebViewActivitySubcomponent;
import com.evtetec.abcnews.location.LocationTrackingActivity;
import com.evtetec.abcnews.location.injection.LocationTrackingComponent;
import com.evtetec.abcnews.settings.injection.SettingsHostActivitySubcomponent;
import com.evtetec.settings.SettingsHostActivity;
import com.evtetec.abcnews.search.SearchActivitySubcomponent;
import com.evtetec.search.libsearch.search.SearchActivity;
import com.evtetec.abcnews.search.EntityActivitySubcomponent;
import com.evtetec.search.libsearch.entity.EntityActivity;
import com.evtetec.abcnews.search.BrowseLandingFragmentSubcomponent;
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment;
import com.evtetec.abcnews.entityselection.injection.EntitySelectionActivityInjector;
import com.evtetec.entityselection.EntitySelectionActivity;
import com.evtetec.abcnews.media.injection.FullscreenAudioSubcomponent;
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity;
import com.evtetec.abcnews.fullscreenplayer.injection.activity.FullscreenPlayerSubcomponent;
import com.evtetec.abcnews.fullscreenplayer.FullscreenPlayerActivity;
import com.evtetec.abcnews.extendedplayer.injection.ExtendedPlayerSubcomponent;
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity;
import com.evtetec.abcnews.media.injection.MediaPlaybackServiceSubcomponent;
import com.evtetec.media.player.mediasession.MediaPlaybackService;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector of every activity, service and receiver that injects itself through
 * AndroidInjection into the application's DispatchingAndroidInjector. Fragment injectors are
 * bound by the subcomponent of the activity that hosts them (ComponentFeedFragment has one
 * injector per host screen, so it cannot be keyed here).
 */
@Module(subcomponents = {
        BootstrapActivitySubcomponent.class,
        HomeActivitySubcomponent.class,
        WelcomeScreenSubcomponent.class,
        SoftwareLicenseActivitySubcomponent.class,
        UpdateActivitySubcomponent.class,
        MarketingPrivacySubcomponent.class,
        WebViewActivitySubcomponent.class,
        BrazeNotificationReceiverInjector.class,
        ArticleEntityActivitySubcomponent.class,
        TopicLayoutActivityInjector.class,
        ViewMoreActivitySubcomponent.class,
        ShowActivitySubcomponent.class,
        FollowRacesActivitySubcomponent.class,
        BlogLayoutActivitySubcomponent.class,
        PodcastActivitySubcomponent.class,
        ManageInterestsActivityComponent.class,
        WeatherLocationActivitySubcomponent.class,
        ImageGalleryActivityComponent.class,
        RadarWebViewActivitySubcomponent.class,
        LocationTrackingComponent.class,
        SettingsHostActivitySubcomponent.class,
        SearchActivitySubcomponent.class,
        EntityActivitySubcomponent.class,
        BrowseLandingFragmentSubcomponent.class,
        EntitySelectionActivityInjector.class,
        FullscreenAudioSubcomponent.class,
        MediaPlaybackServiceSubcomponent.class,
        FullscreenPlayerSubcomponent.class,
        ExtendedPlayerSubcomponent.class
})
public abstract class ApplicationBindingModule {
    // The key must be the exact runtime class, because the lookup uses the instance's own class,
    // so a subclass of BootstrapActivity would find no entry.
    @Binds
    @IntoMap
    @ClassKey(BootstrapActivity.class)
    abstract AndroidInjector.Factory<?> bindBootstrapActivityInjectorFactory(BootstrapActivitySubcomponent.Builder factory);

    // Each injection of a HomeActivity builds a new subcomponent from this builder, so objects it
    // scopes are not shared between two home activities.
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindHomeActivityInjectorFactory(HomeActivitySubcomponent.Builder factory);

    // The key names the activity and the parameter names its subcomponent; the two names need not
    // match, and only the key decides which class is served.
    @Binds
    @IntoMap
    @ClassKey(WelcomeScreenActivity.class)
    abstract AndroidInjector.Factory<?> bindWelcomeScreenActivityInjectorFactory(WelcomeScreenSubcomponent.Builder factory);

    // The Factory<?> wildcard lets one map hold factories for unrelated classes; the key alone
    // ties each factory to its class.
    @Binds
    @IntoMap
    @ClassKey(SoftwareLicenseActivity.class)
    abstract AndroidInjector.Factory<?> bindSoftwareLicenseActivityInjectorFactory(SoftwareLicenseActivitySubcomponent.Builder factory);

    // A second binding with the UpdateActivity key would fail the Dagger build as a duplicate map
    // key.
    @Binds
    @IntoMap
    @ClassKey(UpdateActivity.class)
    abstract AndroidInjector.Factory<?> bindUpdateActivityInjectorFactory(UpdateActivitySubcomponent.Builder factory);

    // This subcomponent exposes a Factory, not a Builder; @Binds only needs the type to extend
    // AndroidInjector.Factory.
    @Binds
    @IntoMap
    @ClassKey(MarketingPrivacyActivity.class)
    abstract AndroidInjector.Factory<?> bindMarketingPrivacyActivityInjectorFactory(MarketingPrivacySubcomponent.Factory factory);

    // The key class sits under another package root; the map holds Class objects, so the package
    // has no bearing on the lookup.
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindWebViewActivityInjectorFactory(WebViewActivitySubcomponent.Builder factory);

    // A broadcast receiver, not an activity: it is served from the same map under its own class
    // key.
    @Binds
    @IntoMap
    @ClassKey(BrazeNotificationReceiver.class)
    abstract AndroidInjector.Factory<?> bindBrazeNotificationReceiverInjectorFactory(BrazeNotificationReceiverInjector.Factory factory);

    // The builder has a long nested name; Dagger can provide it only because
    // ArticleEntityActivitySubcomponent is listed in the subcomponents above.
    @Binds
    @IntoMap
    @ClassKey(ArticleEntityActivity.class)
    abstract AndroidInjector.Factory<?> bindArticleEntityActivityInjectorFactory(ArticleEntityActivitySubcomponent.ArticleEntityActivitySubcomponentBuilder factory);

    // Named an injector rather than a subcomponent, it is listed in the subcomponents above like
    // the rest, so its Builder can be bound.
    @Binds
    @IntoMap
    @ClassKey(TopicLayoutActivity.class)
    abstract AndroidInjector.Factory<?> bindTopicLayoutActivityInjectorFactory(TopicLayoutActivityInjector.Builder factory);

    // An entry here injects nothing by itself; ViewMoreActivity must still ask AndroidInjection to
    // be injected.
    @Binds
    @IntoMap
    @ClassKey(ViewMoreActivity.class)
    abstract AndroidInjector.Factory<?> bindViewMoreActivityInjectorFactory(ViewMoreActivitySubcomponent.Builder factory);

    // The key is ShowEntityActivity while the subcomponent says ShowActivity; the key must be the
    // class that asks for injection.
    @Binds
    @IntoMap
    @ClassKey(ShowEntityActivity.class)
    abstract AndroidInjector.Factory<?> bindShowEntityActivityInjectorFactory(ShowActivitySubcomponent.Builder factory);

    // FollowRacesActivity's graph is a child of the application graph, so its modules can use
    // application-scoped bindings.
    @Binds
    @IntoMap
    @ClassKey(FollowRacesActivity.class)
    abstract AndroidInjector.Factory<?> bindFollowRacesActivityInjectorFactory(FollowRacesActivitySubcomponent.Builder factory);

    // Bound through a Factory, like the marketing privacy and location tracking entries.
    @Binds
    @IntoMap
    @ClassKey(BlogLayoutActivity.class)
    abstract AndroidInjector.Factory<?> bindBlogLayoutActivityInjectorFactory(BlogLayoutActivitySubcomponent.Factory factory);

    // Keyed by PodcastEntityActivity; the builder of PodcastActivitySubcomponent must extend
    // AndroidInjector.Factory for this @Binds to compile.
    @Binds
    @IntoMap
    @ClassKey(PodcastEntityActivity.class)
    abstract AndroidInjector.Factory<?> bindPodcastEntityActivityInjectorFactory(PodcastActivitySubcomponent.Builder factory);

    // ManageInterestsActivityComponent is listed under subcomponents, so despite its name it is a
    // child of this graph and not a separate component.
    @Binds
    @IntoMap
    @ClassKey(ManageInterestsActivity.class)
    abstract AndroidInjector.Factory<?> bindManageInterestsActivityInjectorFactory(ManageInterestsActivityComponent.Builder factory);

    // The key comes from the weather.location package, while the subcomponent comes from the home
    // weather package.
    @Binds
    @IntoMap
    @ClassKey(WeatherLocationNativeActivity.class)
    abstract AndroidInjector.Factory<?> bindWeatherLocationActivityInjectorFactory(WeatherLocationActivitySubcomponent.Builder factory);

    // As with every entry, a fresh subcomponent is created on each injection of an
    // ImageGalleryActivity.
    @Binds
    @IntoMap
    @ClassKey(ImageGalleryActivity.class)
    abstract AndroidInjector.Factory<?> bindImageGalleryActivityInjectorFactory(ImageGalleryActivityComponent.Builder factory);

    // The map key is exact, so RadarWebViewActivity needs its own entry and would get nothing from
    // WebViewActivity's entry even if it extended that class.
    @Binds
    @IntoMap
    @ClassKey(RadarWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindRadarWebViewActivityInjectorFactory(RadarWebViewActivitySubcomponent.Builder factory);

    // LocationTrackingComponent exposes a Factory and is still a subcomponent, because it is in
    // the list above.
    @Binds
    @IntoMap
    @ClassKey(LocationTrackingActivity.class)
    abstract AndroidInjector.Factory<?> bindLocationTrackingActivityInjectorFactory(LocationTrackingComponent.Factory factory);

    // SettingsHostActivity's graph is built from this builder whenever an instance asks to be
    // injected.
    @Binds
    @IntoMap
    @ClassKey(SettingsHostActivity.class)
    abstract AndroidInjector.Factory<?> bindSettingsHostActivityInjectorFactory(SettingsHostActivitySubcomponent.Builder factory);

    // Without this entry, injecting a SearchActivity throws, because no factory is found for its
    // class.
    @Binds
    @IntoMap
    @ClassKey(SearchActivity.class)
    abstract AndroidInjector.Factory<?> bindSearchActivityInjectorFactory(SearchActivitySubcomponent.Builder factory);

    // EntityActivity and SearchActivity come from the same search package, but each needs its own
    // key.
    @Binds
    @IntoMap
    @ClassKey(EntityActivity.class)
    abstract AndroidInjector.Factory<?> bindEntityActivityInjectorFactory(EntityActivitySubcomponent.Builder factory);

    /**
     * The explore tab's fragment, which the home screen hosts.
     */
    @Binds
    @IntoMap
    @ClassKey(BrowseLandingFragment.class)
    abstract AndroidInjector.Factory<?> bindBrowseLandingFragmentInjectorFactory(BrowseLandingFragmentSubcomponent.Builder factory);

    // Like the topic entry, EntitySelectionActivityInjector is named an injector but installed as
    // a subcomponent.
    @Binds
    @IntoMap
    @ClassKey(EntitySelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindEntitySelectionActivityInjectorFactory(EntitySelectionActivityInjector.Builder factory);

    // The key comes from the media audio package and the subcomponent from the media injection
    // package.
    @Binds
    @IntoMap
    @ClassKey(FullscreenAudioPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindFullscreenAudioPlayerActivityInjectorFactory(FullscreenAudioSubcomponent.Builder factory);

    // A Service draws its injector from the same map when it asks AndroidInjection for its
    // members.
    @Binds
    @IntoMap
    @ClassKey(MediaPlaybackService.class)
    abstract AndroidInjector.Factory<?> bindMediaPlaybackServiceInjectorFactory(MediaPlaybackServiceSubcomponent.Builder factory);

    // This entry is distinct from the audio player entry above, because each key is a different
    // class.
    @Binds
    @IntoMap
    @ClassKey(FullscreenPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindFullscreenPlayerActivityInjectorFactory(FullscreenPlayerSubcomponent.Builder factory);

    // Each new entry needs both a method like this one and its subcomponent in the list above.
    @Binds
    @IntoMap
    @ClassKey(ExtendedPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindExtendedPlayerActivityInjectorFactory(ExtendedPlayerSubcomponent.Builder factory);
}
