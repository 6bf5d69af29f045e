package com.evtetec.abcnews.application.injection

import android.app.Application
import com.evtetec.abcnews.application.telemetry.ApplicationContext
import com.evtetec.abcnews.application.telemetry.CreationTimestamp
import com.evtetec.abcnews.application.telemetry.TelemetrySession
import com.evtetec.abcnews.application.telemetry.adapters.BuildEnvironment
import com.evtetec.abcnews.application.telemetry.createApplicationContextSource
import com.evtetec.abcnews.application.telemetry.createTelexContext
import com.evtetec.abcnews.core.R
import com.evtetec.componentfeed.telemetry.ComponentTelemetryEvent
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
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Locale

internal class TelemetryModule {

    /**
     * Order matters. The session filter wraps the context courier, and the constant node wraps
     * that. build() runs last because the outermost courier exists only after the session is
     * already placed in the chain.
     */
    fun provideTelemetryContextCourier(
        telemetryTimeContextCourier: Courier,
        applicationTelexContextSource: Observable<ApplicationContext>,
        telxSession: SessionEventFilter
    ): Courier {
        val telemetryTimeContext = chainProcessor(
            telxSession,
            createTelexContext(telemetryTimeContextCourier, applicationTelexContextSource)
        )
        // This node is the courier handed to telxSession.build, so the session sees the whole
        // chain.
        val courier = ConstantContextNode(telemetryTimeContext, Unit)
        telxSession.build(courier)
        return courier
    }

    fun provideApplicationTelexContextSource(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        applicationConfigurationDependencies: ApplicationConfigurationDependencies,
        session: TelemetrySession
    ): Observable<ApplicationContext> {
        // Debug builds report DEVELOPMENT and all others PRODUCTION. The enum's value string is
        // what gets passed on.
        val buildEnvironment = if (isDebugBuild()) BuildEnvironment.DEVELOPMENT else BuildEnvironment.PRODUCTION
        return createApplicationContextSource(
            serviceSubcomponent.featureFlags(),
            OverflowMenuPreferences(application),
            serviceSubcomponent.connectivity(),
            serviceSubcomponent.privacy(),
            applicationConfigurationDependencies.brandName,
            applicationConfigurationDependencies.platform,
            buildEnvironment.value,
            session.id
        )
    }

    /**
     * The first AppContextParams argument is always false here.
     */
    fun provideTelxContextSource(
        notificationHelper: NotificationPermissions,
        oneIdProfile: Observable<OneIdProfile>,
        stringHelper: StringHelper,
        applicationConfigurationDependencies: ApplicationConfigurationDependencies
    ): Observable<ApplicationTelxContext> {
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

    fun provideRootCourier(
        rootCourier: Courier,
        applicationTelxContext: Observable<ApplicationTelxContext>
    ): Courier {
        return PassthroughStage(
            rootCourier,
            applicationTelxContext
        )
    }

    fun provideMediaCourier(
        applicationTelxCourier: Courier,
        mediaApplicationContext: Observable<MediaApplicationContext>
    ): Courier {
        return PassthroughStage(
            applicationTelxCourier,
            mediaApplicationContext
        )
    }

    fun provideApplicationCourier(
        mediaCourier: Courier,
        application: Application
    ): Courier {
        // The third MediaAppInfo field is the abc_news string followed by " Android".
        return ConstantContextNode(
            mediaCourier,
            MediaAppInfo(
                application.getString(R.string.abc_news),
                application.getString(R.string.android),
                application.getString(R.string.abc_news) + " Android"
            )
        )
    }

    fun provideMediaApplicationContext(
        oneIdProfile: Observable<OneIdProfile>,
        applicationConfigurationDependencies : ApplicationConfigurationDependencies,
        stringHelper: StringHelper,
        serviceSubcomponent: ServiceSubcomponent
    ): Observable<MediaApplicationContext> {

        // combineLatest emits only after both sources have emitted. startWith seeds consent with
        // SDK_NOT_INITIALIZED, so a context appears as soon as a profile arrives. After that,
        // every profile or consent change emits a new context, and the locale is read again each
        // time.
        return Observable.combineLatest(
            oneIdProfile,
            serviceSubcomponent.privacy().updates().map { it.consentState() }.startWith(ConsentState.SDK_NOT_INITIALIZED),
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

    fun provideOneIdProfileSource(serviceSubcomponent: ServiceSubcomponent): Observable<OneIdProfile> {
        // Every identity state's profile must be a non-null OneIdProfile. Otherwise the cast
        // throws and the stream ends with an error.
        return serviceSubcomponent.identity().identityStates().map { it.profile as OneIdProfile }
    }

    fun provideMediaCourierWithTime(
        mediaSpecificApplicationContextCourier: Courier
    ): Courier {
        // A lambda rather than a value, so a fresh CreationTimestamp can be made each time the
        // node asks for one.
        return BuilderContextNode(
            mediaSpecificApplicationContextCourier,
            {
                CreationTimestamp()
            }
        )
    }

    fun provideTelxSession(): SessionEventFilter {
        // Only a BreakingNewsEvent is re-dispatched, as a ComponentTelemetryEvent carrying its
        // componentData. Other events dispatch nothing here.
        return SessionEventFilter { courier, event ->
            if (event is BreakingNewsEvent) {
                courier.dispatch(ComponentTelemetryEvent(event.componentData))
            }
        }
    }
}
