/*
 * Defines the navigation arguments, one subclass per destination, under a single sealed root.
 * Objects stand for destinations that need no data. Data classes carry each destination's values.
 * Two plain classes hold private setters and hand-written equality. Four subclasses also implement
 * RequestCodeProvider by overriding requestCode, and PaywallType is made Parcelable through
 * @Parcelize.
 */
package com.evtetec.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a `when` over Arguments can be exhaustive without an else branch,
 * so a new subclass must be handled by every such `when`.
 */
sealed class Arguments {
    /**
     * Singleton objects carry no fields, so every use of one refers to the same instance and
     * equality is by identity.
     */
    object ShowArguments : Arguments()
    object SeasonArguments : Arguments()
    object EpisodeArguments : Arguments()
    object TrailerArguments : Arguments()
    object GenreArguments : Arguments()
    object ChannelArguments : Arguments()
    object LoginArguments : Arguments()
    object SoftwareLibrariesArguments : Arguments()
    object ProfilePickerArguments : Arguments()
    object TourArguments : Arguments()
    object WatchlistArguments : Arguments()

    data class CollectionArguments(
        val startLocation: String? = null
    ) : Arguments()

    /**
     * The requestCode default of -1 matches the fallback OfflineArguments returns when
     * shareRequestCode is null.
     */
    data class NewsArguments(
        val id: String,
        val type: String,
        val initialPosition: Int = 0,
        val enableRecirculation: Boolean = true,
        override val requestCode: Int = -1
    ) : Arguments(), RequestCodeProvider

    data class DetailArguments(
        val url: String
    ) : Arguments()

    /**
     * playerLocation has no default and follows defaulted parameters, so a caller that skips any
     * of those must pass it by name; playlistId has no default either and must be given, even as
     * null.
     */
    data class PlayerArguments(
        val videoId: String,
        val playlistId: String?,
        val videoStartType: String,
        val containerId: String? = null,
        val bylineId: String? = null,
        val enablePlayerSync: Boolean = false,
        val articleEnteringFullscreen: Boolean = false,
        val playerLocation: String
    ) : Arguments()

    data class SearchArguments(
        val id: String,
        val enablePlayerSync: Boolean = false
    ) : Arguments()

    data class AccountArguments(
        val id: String,
        val inlineVideoMuted: Boolean
    ) : Arguments()

    data class WebArguments(
        val id: String
    ) : Arguments()

    data class PaywallArguments(
        val id: String
    ) : Arguments()

    data class BrowseArguments(
        val id: String,
        val focusedComponentId: String?
    ) : Arguments()

    data class GuideArguments(
        val id: String
    ) : Arguments()

    /**
     * Equality, hashing and toString are written by hand from id and isTopic, since this is not a
     * data class; there is no copy or componentN.
     */
    class HomeArguments protected constructor() : Arguments() {
        var id: String? = null
            private set
        var isTopic: Boolean = false
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeArguments) return false
            if (id != other.id) return false
            return isTopic == other.isTopic
        }

        /**
         * With the 31 multiplier, id "a" (hash 97) and isTopic true (hash 1231) give 97 * 31 +
         * 1231 = 4238.
         */
        override fun hashCode(): Int = id!!.hashCode() * 31 + isTopic.hashCode()

        override fun toString(): String = "HomeArguments(id=$id, isTopic=$isTopic)"
    }

    /**
     * With no arguments this opens the Profile paywall from the DEFAULT origin with requestCode 1.
     */
    data class SportArguments(
        val type: PaywallType = PaywallType.Profile,
        val id: String? = null,
        override val requestCode: Int = 1,
        val origin: PaywallOrigin = PaywallOrigin.DEFAULT,
        val meterRemaining: Int? = null,
        val subscriberExclusive: Boolean? = null,
        val launchAsNewTask: Boolean = false,
        val customData: Map<String, String>? = null,
        val overrideLocation: String? = null
    ) : Arguments(), RequestCodeProvider {

        /**
         * Onboarding paywall experiments; value is the paywall each one opens.
         */
        enum class Experiment(val value: PaywallType) {
            /**
             * Because BrandedOnboarding is a data class, this value equals any other
             * BrandedOnboarding("F").
             */
            EXPERIMENT_TRIGGER_MESSAGE_F(PaywallType.BrandedOnboarding("F")),
            EXPERIMENT_TRIGGER_MESSAGE_H(PaywallType.BrandedOnboarding("H"))
        }

        enum class PaywallOrigin {
            DEFAULT,
            METER,
            SETTINGS
        }

        sealed class PaywallType : Parcelable {
            @Parcelize
            object Discover : PaywallType()

            @Parcelize
            object Profile : PaywallType()

            @Parcelize
            object Watchlist : PaywallType()

            @Parcelize
            object Guide : PaywallType()

            @Parcelize
            object Tutorial : PaywallType()

            @Parcelize
            object Messages : PaywallType()

            @Parcelize
            object Account : PaywallType()

            @Parcelize
            object Legal : PaywallType()

            @Parcelize
            object Reviews : PaywallType()

            /**
             * BrandedOnboarding is the one subtype with a field, and target is what tells its
             * variants apart.
             */
            @Parcelize
            data class BrandedOnboarding(
                val target: String
            ) : PaywallType()
        }
    }

    data class ReminderArguments(
        val local: Boolean = false
    ) : Arguments()

    data class ShareArguments(
        val activityTitle: String?,
        val fileName: String?
    ) : Arguments()

    data class DownloadArguments(
        val id: String? = null
    ) : Arguments()

    data class FeedbackArguments(
        val id: String
    ) : Arguments()

    data class ProfileArguments(
        val url: String,
        val enableShare: Boolean = true,
        val enableIdentityToken: Boolean = false,
        val identityTokenKey: String? = null,
        val tokenFormatter: String? = null,
        val overrideTitle: String? = null
    ) : Arguments()

    data class UpsellArguments(
        val url: String,
        val shareUrl: String
    ) : Arguments()

    data class CastArguments(
        val url: String
    ) : Arguments()

    data class SettingsArguments(
        override val requestCode: Int
    ) : Arguments(), RequestCodeProvider

    /**
     * autoCorrect is a nullable Boolean, so it has a third "not given" state besides true and
     * false.
     */
    data class ParentalArguments(
        val id: String = "",
        val autoCorrect: Boolean? = null
    ) : Arguments()

    /**
     * requestCode is derived rather than stored, so it follows shareRequestCode.
     */
    class OfflineArguments protected constructor() : Arguments(), RequestCodeProvider {
        var shareContent: String? = null
            private set
        var title: String? = null
            private set
        var shareRequestCode: Int? = null
            private set

        /**
         * When shareRequestCode is 42 this returns 42; when it is null it returns -1.
         */
        override val requestCode: Int
            get() = shareRequestCode ?: -1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfflineArguments) return false
            if (shareContent != other.shareContent) return false
            if (title != other.title) return false
            return shareRequestCode == other.shareRequestCode
        }

        /**
         * A null title or shareRequestCode adds 0, so for title null and code 5 the result is (h *
         * 31 + 0) * 31 + 5, where h is the hash of shareContent.
         */
        override fun hashCode(): Int =
            (shareContent!!.hashCode() * 31 + (title?.hashCode() ?: 0)) * 31 + (shareRequestCode?.hashCode() ?: 0)

        override fun toString(): String =
            "OfflineArguments(shareContent=$shareContent, title=$title, shareRequestCode=$shareRequestCode)"
    }

    /**
     * Data-class equality compares onError by reference, so two instances with the same screen but
     * separately created lambdas are not equal.
     */
    data class MovieArguments(
        val screen: IdentityScreen,
        val onError: () -> Unit = {}
    ) : Arguments() {

        enum class IdentityScreen {
            LOGIN,
            REGISTRATION,
            PROFILE_UPDATE
        }
    }
}
