/*
 * Assembles the telemetry courier chain and the context streams it carries. The named couriers
 * stack in a fixed order. courier.device gets the application telx context to form courier.root,
 * which gets the media application context to form courier.media. That takes constant app info to
 * form courier.application, and a creation timestamp then forms courier.timed. The unqualified
 * Courier adds the application context source and the session's chain processor on top, and is
 * then handed back to the session. The context streams are derived from the ServiceSubcomponent's
 * identity, privacy and follow services and from the app's configuration dependencies.
 */
package com.evtetec.abcnews.application.injection

import android.app.Application
import com.evtetec.abcnews.application.telemetry.ApplicationContext
import com.evtetec.abcnews.application.telemetry.CreationTimestamp
import com.evtetec.abcnews.application.telemetry.TelemetrySession
import com.evtetec.abcnews.application.telemetry.adapters.BuildEnvironment
import com.evtetec.abcnews.application.telemetry.ApplicationContextSource
import com.evtetec.abcnews.application.telemetry.createTelexContext
import com.evtetec.abcnews.core.R
import com.evtetec.componentfeed.telemetry.ModuleImpressionEvent
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.Courier
import com.evtetec.courier.PassthroughStage
import com.evtetec.dtci.cuento.telx.media.MediaAppInfo
import com.evtetec.dtci.cuento.telx.media.MediaApplicationContext
import com.evtetec.extensions.isDebugBuild
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.issueviewer.repository.OverflowMenuPreferences
import com.evtetec.model.abcnews.telemetry.BreakingNewsEvent
import com.evtetec.model.core.ConsentState
import com.evtetec.telx.chainProcessor
import com.evtetec.telx.context.AppContextParams
import com.evtetec.telx.context.ApplicationTelxContext
import com.evtetec.telx.context.createApplicationContext
import com.evtetec.telx.session.SessionEventFilter
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Locale
import javax.inject.Named

@Module
internal class TelemetryModule {

    @Provides
    fun provideTelemetryContextCourier(
        @Named("courier.timed") telemetryTimeContextCourier: Courier,
        applicationTelexContextSource: Observable<ApplicationContext>,
        telxSession: SessionEventFilter
    ): Courier {
        val telemetryTimeContext = telxSession.chainProcessor(
            createTelexContext(telemetryTimeContextCourier, applicationTelexContextSource)
        )
        val courier = ConstantContextNode(telemetryTimeContext, Unit)
        // The session receives the finished outer courier only after the courier has been built,
        // because that courier already wraps the session's own chain processor.
        telxSession.setCourier(courier)
        return courier
    }

    @Provides
    fun provideApplicationTelexContextSource(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        applicationConfigurationDependencies: ApplicationConfigurationDependencies,
        session: TelemetrySession
    ): Observable<ApplicationContext> {
        // Debug builds report DEVELOPMENT and all others PRODUCTION; only the enum's value reaches
        // the context source.
        val buildEnvironment = if (isDebugBuild()) BuildEnvironment.DEVELOPMENT else BuildEnvironment.PRODUCTION
        // session.id is read once, when this provider runs. The brand and platform come from the
        // configuration dependencies.
        return ApplicationContextSource(
            serviceSubcomponent.followChanges(),
            OverflowMenuPreferences(application),
            serviceSubcomponent.identifiable(),
            serviceSubcomponent.marketingPrivacyService(),
            applicationConfigurationDependencies.brandName,
            applicationConfigurationDependencies.platform,
            buildEnvironment.value,
            session.id
        )
    }

    @Provides
    fun provideTelxContextSource(
        notificationHelper: NotificationPermissions,
        oneIdProfile: Observable<OneIdProfile>,
        stringHelper: StringHelper,
        applicationConfigurationDependencies: ApplicationConfigurationDependencies
    ): Observable<ApplicationTelxContext> {
        // Combines the notification permission state and the profile stream with fixed parameters:
        // the app_name string and the configured version id and version name.
        return createApplicationContext(
            notificationHelper,
            oneIdProfile,
            AppContextParams(
                false,
                stringHelper.getString(R.string.app_name),
                applicationConfigurationDependencies.versionId,
                applicationConfigurationDependencies.versionName
            )
        )
    }

    @Provides
    @Named("courier.root")
    fun provideRootCourier(
        @Named("courier.device") rootCourier: Courier,
        applicationTelxContext: Observable<ApplicationTelxContext>
    ): Courier {
        // Layers the ApplicationTelxContext stream over courier.device to form courier.root, and
        // courier.media builds on it in turn.
        return PassthroughStage(
            rootCourier,
            applicationTelxContext
        )
    }

    @Provides
    @Named("courier.media")
    fun provideMediaCourier(
        @Named("courier.root") applicationTelxCourier: Courier,
        mediaApplicationContext: Observable<MediaApplicationContext>
    ): Courier {
        return PassthroughStage(
            applicationTelxCourier,
            mediaApplicationContext
        )
    }

    @Provides
    @Named("courier.application")
    fun provideApplicationCourier(
        @Named("courier.media") mediaCourier: Courier,
        application: Application
    ): Courier {
        // The strings are read once, when this provider runs. The third field is the abc_news
        // string followed by " Android", so a brand string X yields "X Android".
        return ConstantContextNode(
            mediaCourier,
            MediaAppInfo(
                application.getString(R.string.abc_news),
                application.getString(R.string.android),
                application.getString(R.string.abc_news) + " Android"
            )
        )
    }

    @Provides
    fun provideMediaApplicationContext(
        oneIdProfile: Observable<OneIdProfile>,
        applicationConfigurationDependencies : ApplicationConfigurationDependencies,
        stringHelper: StringHelper,
        serviceSubcomponent: ServiceSubcomponent
    ): Observable<MediaApplicationContext> {

        // combineLatest waits for one value from each source, and startWith gives the consent side
        // an immediate SDK_NOT_INITIALIZED. For example, when the first profile P arrives, a
        // context with P and SDK_NOT_INITIALIZED is emitted at once. When the privacy service
        // later reports a third-party state S, a new context with P and S follows. The locale is
        // read again on each emission.
        return Observable.combineLatest(
            oneIdProfile,
            serviceSubcomponent.marketingPrivacyService().shareStatus().map { it.thirdParty }.startWith(ConsentState.SDK_NOT_INITIALIZED),
            BiFunction<OneIdProfile, ConsentState, MediaApplicationContext> { profile, status ->
                MediaApplicationContext(
                    status,
                    applicationConfigurationDependencies.platform,
                    applicationConfigurationDependencies.brandName,
                    profile.swid,
                    stringHelper.getString(R.string.app_name),
                    applicationConfigurationDependencies.versionId,
                    Locale.getDefault().language,
                    applicationConfigurationDependencies.versionName
                )
            }
        )
    }

    @Provides
    fun provideOneIdProfileSource(serviceSubcomponent: ServiceSubcomponent): Observable<OneIdProfile> {
        // Maps every identity state to its profile, cast to OneIdProfile; both the telx and media
        // context streams build on this.
        return serviceSubcomponent.identity().stateStream.map { it.profile as OneIdProfile }
    }

    @Provides
    @Named("courier.timed")
    fun provideMediaCourierWithTime(
        @Named("courier.application") mediaSpecificApplicationContextCourier: Courier
    ): Courier {
        // The lambda creates a new CreationTimestamp each time the node invokes it, unlike the
        // constant MediaAppInfo attached in courier.application.
        return BuilderContextNode(
            mediaSpecificApplicationContextCourier,
            {
                CreationTimestamp()
            }
        )
    }

    @Provides
    fun provideTelxSession(): SessionEventFilter {
        // Only a BreakingNewsEvent causes a dispatch, a ModuleImpressionEvent carrying the same
        // componentData; the lambda dispatches nothing for any other event.
        return SessionEventFilter { courier, event ->
            if (event is BreakingNewsEvent) {
                courier.dispatch(ModuleImpressionEvent(event.componentData))
            }
        }
    }
}
