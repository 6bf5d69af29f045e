/*
 * Supplies navigator interfaces to NavigationSubcomponent2, each bound to one concrete navigation
 * class created over the Activity passed to the constructor. Because the module takes constructor
 * arguments, Dagger cannot create it, so the caller must hand an instance to the builder's
 * setModule before build(). The class that serves an interface is chosen by each provider's cast,
 * not by matching names: SearchEntityNavigation, for example, serves HomeNavigator. Every provider
 * is unscoped, so each request builds a new navigator that holds the same Activity.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.evtetec.abcnews.navigation.AudioFullscreenNavigation
import com.evtetec.abcnews.navigation.ArticleNavigation
import com.evtetec.abcnews.navigation.BlogNavigation
import com.evtetec.abcnews.navigation.DefaultNotificationSettingsNavigator
import com.evtetec.abcnews.navigation.EntitySelectionNavigation
import com.evtetec.abcnews.navigation.ExternalUrlNavigation
import com.evtetec.abcnews.navigation.ExtendedPlayerNavigation
import com.evtetec.abcnews.navigation.FullscreenPlayerNavigation
import com.evtetec.abcnews.navigation.GalleryNavigation
import com.evtetec.abcnews.navigation.LocationNavigation
import com.evtetec.abcnews.navigation.LocationSettingsNavigation
import com.evtetec.abcnews.navigation.MarketingPrivacyNavigation
import com.evtetec.abcnews.navigation.ManageInterestsNavigation
import com.evtetec.abcnews.navigation.OneIdSignInNavigator
import com.evtetec.abcnews.navigation.PodcastNavigation
import com.evtetec.abcnews.navigation.RacesNavigation
import com.evtetec.abcnews.navigation.RadarNavigation
import com.evtetec.abcnews.navigation.SearchEntityNavigation
import com.evtetec.abcnews.navigation.SearchScreenNavigation
import com.evtetec.abcnews.navigation.SettingsNavigator
import com.evtetec.abcnews.navigation.ShowNavigation
import com.evtetec.abcnews.navigation.TopicNavigation
import com.evtetec.abcnews.navigation.ViewMoreNavigation
import com.evtetec.abcnews.navigation.WebViewNavigation
import com.evtetec.abcnews.navigation.WelcomeScreenNavigation
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.navigation.AccountNavigator
import com.evtetec.navigation.BrowseNavigator
import com.evtetec.navigation.CastNavigator
import com.evtetec.navigation.ChannelNavigator
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.navigation.DetailNavigator
import com.evtetec.navigation.DownloadNavigator
import com.evtetec.navigation.EpisodeNavigator
import com.evtetec.navigation.FeedbackNavigator
import com.evtetec.navigation.GenreNavigator
import com.evtetec.navigation.GuideNavigator
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.LoginNavigator
import com.evtetec.navigation.MovieNavigator
import com.evtetec.navigation.NewsNavigator
import com.evtetec.navigation.OfflineNavigator
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.navigation.ParentalNavigator
import com.evtetec.navigation.PlayerNavigator
import com.evtetec.navigation.ProfileNavigator
import com.evtetec.navigation.ProfilePickerNavigator
import com.evtetec.navigation.SearchNavigator
import com.evtetec.navigation.SeasonNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.navigation.TrailerNavigator
import com.evtetec.navigation.UpsellNavigator
import com.evtetec.navigation.WatchlistNavigator
import com.evtetec.navigation.WebNavigator
import com.evtetec.settings.view.softwarelicense.SoftwareLicenseNavigator

/**
 * The four constructor values are fixed for the module's lifetime and shared by all providers.
 * Only the paywall, movie and genre providers use anything besides the activity.
 */
@Module
class NavigationModule2(
    private val activity: Activity,
    private val oneIdRepository: OneIdRepository,
    private val marketingPrivacyService: MarketingPrivacyService,
    private val applicationConfigurationDependencies: ApplicationConfigurationDependencies
) {

    @Provides
    fun provideHomeNavigator() = SearchEntityNavigation(activity) as HomeNavigator

    @Provides
    fun provideCollectionNavigator() = com.evtetec.abcnews.navigation.HomeNavigator(activity) as CollectionNavigator

    @Provides
    fun provideDetailNavigator() = ExternalUrlNavigation(activity) as DetailNavigator
    @Provides
    fun provideBrowseNavigator() = BlogNavigation(activity) as BrowseNavigator
    @Provides
    fun provideGuideNavigator() = TopicNavigation(activity) as GuideNavigator

    @Provides
    fun providePaywallNavigator() = AudioFullscreenNavigation(activity, applicationConfigurationDependencies.brandName) as PaywallNavigator
    @Provides
    fun provideUpsellNavigator() = RadarNavigation(activity) as UpsellNavigator
    @Provides
    fun provideProfilePickerNavigator() = WelcomeScreenNavigation(activity) as ProfilePickerNavigator
    @Provides
    fun provideMovieNavigator() = OneIdSignInNavigator(activity, oneIdRepository) as MovieNavigator
    @Provides
    fun provideNewsNavigator() = GalleryNavigation(activity) as NewsNavigator
    @Provides
    fun providePlayerNavigator() = ExtendedPlayerNavigation(activity) as PlayerNavigator
    @Provides
    fun provideSearchNavigator() = FullscreenPlayerNavigation(activity) as SearchNavigator
    @Provides
    fun provideChannelNavigator() = DefaultNotificationSettingsNavigator(activity) as ChannelNavigator
    @Provides
    fun provideCastNavigator() = ViewMoreNavigation(activity) as CastNavigator
    @Provides
    fun provideEpisodeNavigator() = LocationNavigation(activity) as EpisodeNavigator
    @Provides
    fun provideGenreNavigator() = MarketingPrivacyNavigation(activity, marketingPrivacyService) as GenreNavigator
    @Provides
    fun provideSeasonNavigator() = LocationSettingsNavigation(activity) as SeasonNavigator
    @Provides
    fun provideTrailerNavigator() = ManageInterestsNavigation(activity) as TrailerNavigator
    @Provides
    fun provideWatchlistNavigator() = RacesNavigation(activity) as WatchlistNavigator
    @Provides
    fun provideDownloadNavigator() = SettingsNavigator(activity) as DownloadNavigator
    @Provides
    fun provideWebNavigator() = PodcastNavigation(activity) as WebNavigator
    @Provides
    fun provideFeedbackNavigator() = ShowNavigation(activity) as FeedbackNavigator
    @Provides
    fun provideParentalNavigator() = SearchScreenNavigation(activity) as ParentalNavigator
    @Provides
    fun provideOfflineNavigator() = com.evtetec.abcnews.navigation.ShareNavigator(activity) as OfflineNavigator
    @Provides
    fun provideProfileNavigator() = WebViewNavigation(activity) as ProfileNavigator
    @Provides
    fun provideAccountNavigator() = ArticleNavigation(activity) as AccountNavigator
    @Provides
    fun provideLoginNavigator() = EntitySelectionNavigation(activity) as LoginNavigator

    /**
     * Returns the com.evtetec.navigation ShareNavigator interface that
     * NavigationSubcomponent2.shareNavigator() exposes.
     */
    @Provides
    fun provideSoftwareLicenseNavigation() = SoftwareLicenseNavigator(activity) as ShareNavigator
}
