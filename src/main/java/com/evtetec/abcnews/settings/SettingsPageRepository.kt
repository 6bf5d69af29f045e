/*
 * Builds the settings screen's page state from a fixed list of section builders, each given some
 * of the preference stores, the identity repository and the string helper passed to the
 * constructor. Callers go through observeSettings, which builds the page as soon as it is called
 * and wraps the result in an already-completed Single. Nothing is cached, so each call builds new
 * section objects and reads their inputs again. Sections appear in the page in the order they are
 * listed, after null ones are dropped.
 */
package com.evtetec.abcnews.settings

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.settings.sections.AccountSection
import com.evtetec.abcnews.settings.sections.AppVersionSection
import com.evtetec.abcnews.settings.sections.ChromecastSection
import com.evtetec.abcnews.settings.sections.EnvironmentSection
import com.evtetec.abcnews.settings.sections.FeatureSection
import com.evtetec.abcnews.settings.sections.GeneralSettingsSection
import com.evtetec.abcnews.settings.sections.LegalLinksSection
import com.evtetec.abcnews.settings.sections.SupportSection
import com.evtetec.abcnews.settings.sections.VideoPlayerSection
import com.evtetec.extensions.returnNull
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.CastSettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.model.Page
import com.evtetec.settings.model.SettingsContentType
import com.evtetec.settings.model.SettingsPageState
import io.reactivex.Single

/**
 * Provides the [Page] for the settings screen.
 */
class SettingsPageRepository(
    private val oneIdRepository: OneIdRepository,
    private val autoPlaySettingsPreferenceRepository: AutoPlaySettings,
    private val castSettingsPreferenceRepository: CastSettings,
    private val environmentSettingsRepository: DebugEnvironmentSettings,
    private val composeSettingsPreferenceRepository: ComposeFeatureSettings,
    private val featureSettingsPreferenceRepository: DevelopmentFeatureSettings,
    private val applicationConfigurationDependencies: ApplicationConfigurationDependencies,
    private val stringHelper: StringHelper,
    private val notificationHelper: NotificationPermissions
) : SettingsSource {
    /**
     * The page is built when this method is called, not when the Single is subscribed to. An
     * exception thrown by any section builder therefore reaches the caller directly rather than
     * arriving as onError.
     */
    override fun observeSettings(): Single<SettingsPageState> {
        return buildPage()
            .let { Single.just(it) }
    }

    private fun buildPage(): SettingsPageState {
        // The page id is a fixed string and its title comes from the string helper. There are nine
        // candidate sections, and the last four pass their load result through returnNull before
        // being listed. For example, if only the Chromecast entry comes back null, the page holds
        // the other eight in their listed order.
        return SettingsPageState(
            page = Page(
                type = SettingsContentType.Page,
                id = "01",
                title = stringHelper.getString(CoreResources.settingsTitle),
                // Sections whose value may be null are left out of the page
                sections = listOfNotNull(
                    AccountSection(oneIdRepository, stringHelper).load(),
                    GeneralSettingsSection(
                        autoPlaySettingsPreferenceRepository = autoPlaySettingsPreferenceRepository,
                        stringHelper = stringHelper,
                        notificationHelper = notificationHelper
                    ).load(),
                    SupportSection(stringHelper, oneIdRepository, applicationConfigurationDependencies).loadSection(),
                    LegalLinksSection(stringHelper).loadLinks(),
                    AppVersionSection(stringHelper, applicationConfigurationDependencies).buildSection(),
                    EnvironmentSection(environmentSettingsRepository, featureSettingsPreferenceRepository, stringHelper).load().returnNull(),
                    ChromecastSection(castSettingsPreferenceRepository, stringHelper).load().returnNull(),
                    VideoPlayerSection(composeSettingsPreferenceRepository, stringHelper).load().returnNull(),
                    FeatureSection(featureSettingsPreferenceRepository, stringHelper).load().returnNull(),
                )
            )
        )
    }
}
