/*
 * Builds the identity configuration from the debug environment setting, a named client id and a
 * URL resource, then passes it with the Application to OneIdRepository. Entitlements are provided
 * separately from TokenProvider and TokenDecoder.
 */
package com.evtetec.abcnews.application.injection.service

import android.app.Application
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.entitlement.dtci.TokenDecoder
import com.evtetec.entitlement.dtci.TokenEntitlementProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.Environment
import com.evtetec.identity.oneid.OneIdConfig
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DisneyEnvironment
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.net.URL
import javax.inject.Named

@Module
class OneIdModule {

    @Provides
    @Reusable
    fun provideOneIdConfig(
        environmentSettingsRepository: DebugEnvironmentSettings,
        @Named("oneIdClientId") oneIdClientId: String,
        stringHelper: StringHelper
    ): OneIdConfig {
        val clientId = oneIdClientId
        // Blocks on the stored setting. Only a value equal to the PROD value maps to
        // Environment.PROD; any other value, such as a staging choice, maps to STG.
        val environment =
            if (environmentSettingsRepository.getEnvironment().blockingGet().value == DisneyEnvironment.PROD.value) Environment.PROD else Environment.STG
        // The URL constructor throws MalformedURLException if the resource string is not a valid
        // URL, and that fails the whole provision.
        val redirectUri = URL(stringHelper.getString(CoreResources.oneIdUrl))

        return OneIdConfig(
            environment = environment,
            clientId = clientId,
            cssUrl = redirectUri
        )
    }

    @Provides
    @Reusable
    fun provideOneIdClient(
        context: Application,
        config: OneIdConfig
    ): OneIdRepository {
        return OneIdRepository(context, config)
    }

    @Reusable
    @Provides
    fun provideEntitlementService(
        tokenProvider: TokenProvider,
        tokenDecoder: TokenDecoder
    ): EntitlementProvider<DtciEntitlement> {
        return TokenEntitlementProvider(tokenProvider, tokenDecoder)
    }
}
