/*
 * Dagger subcomponent that hands out the navigators NavigationModule2 provides, along with the
 * navigator factory list and a StringHelper. NavigationModule2 does not provide StringHelper, so
 * it resolves from an ancestor component. The builder takes both the module instance and the
 * factory list, and both must be set before build(). Each navigator accessor calls the matching
 * unscoped provider and so returns a new object.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent
import dagger.BindsInstance

import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.NavigatorFactory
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

@Subcomponent(modules = [NavigationModule2::class])
interface NavigationSubcomponent2 {

    @Subcomponent.Builder
    interface Builder {
        fun setNavigatorFactories(@BindsInstance brandDeepLinkParser: List<@JvmSuppressWildcards NavigatorFactory<*, *>>): Builder
        /**
         * Required because NavigationModule2 has constructor arguments; the generated builder
         * throws at build() if it is not set.
         */
        fun setModule(module: NavigationModule2): Builder
        fun build(): NavigationSubcomponent2
    }

    fun stringHelper(): StringHelper

    fun genreNavigator(): GenreNavigator
    fun browseNavigator(): BrowseNavigator
    fun profileNavigator(): ProfileNavigator
    fun guideNavigator(): GuideNavigator
    fun detailNavigator(): DetailNavigator
    fun downloadNavigator(): DownloadNavigator
    fun playerNavigator(): PlayerNavigator
    fun trailerNavigator(): TrailerNavigator
    fun movieNavigator(): MovieNavigator
    fun seasonNavigator(): SeasonNavigator
    fun watchlistNavigator(): WatchlistNavigator
    fun homeNavigator(): HomeNavigator
    fun collectionNavigator(): CollectionNavigator
    fun channelNavigator(): ChannelNavigator
    fun castNavigator(): CastNavigator
    fun parentalNavigator(): ParentalNavigator
    fun profilePickerNavigator(): ProfilePickerNavigator
    fun paywallNavigator(): PaywallNavigator
    fun episodeNavigator(): EpisodeNavigator
    fun feedbackNavigator(): FeedbackNavigator
    fun loginNavigator(): LoginNavigator
    fun searchNavigator(): SearchNavigator
    fun offlineNavigator(): OfflineNavigator
    fun newsNavigator(): NewsNavigator
    fun upsellNavigator(): UpsellNavigator
    /**
     * Returns the list instance that was passed to setNavigatorFactories.
     */
    fun navigatorFactories(): List<NavigatorFactory<*, *>>
    fun webNavigator(): WebNavigator
    fun accountNavigator(): AccountNavigator
    fun shareNavigator(): ShareNavigator
}
