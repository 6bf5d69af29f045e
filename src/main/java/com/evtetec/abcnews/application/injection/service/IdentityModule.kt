/*
 * Wires the token session. The device id comes from a legacy stored value or from a
 * DeviceInstallIdProvider. A TokenDecoder is built from a Moshi adapter for DtciTokenPayload and
 * is also wrapped in DtciTokenDecoder as the TokenDecryptor. These, with fixed flags, form the
 * DtciTokenRepositoryConfiguration. The TokenSessionRepository combines that configuration with
 * the session and migrate APIs, the metadata endpoint, the named preference store and an
 * EmptyPurchaseRepository, and it is exposed as TokenProvider.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import android.app.Application
import android.content.SharedPreferences
import com.evtetec.abcnews.legacy.LegacyPreferences
import com.evtetec.api.session.MigrateApi
import com.evtetec.api.session.SessionApi
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.entitlement.dtci.DtciTokenPayload
import com.evtetec.entitlement.dtci.JsonTokenDecoder
import com.evtetec.entitlement.dtci.TokenDecoder
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.Identifiable
import com.evtetec.identity.dtci.DeviceInstallIdProvider
import com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration
import com.evtetec.identity.dtci.TokenDecryptor
import com.evtetec.identity.dtci.TokenSessionRepository
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.purchase.EmptyPurchaseRepository
import javax.inject.Named

@Module
class IdentityModule {

    /**
     * Reads the same injected SharedPreferences that DeviceInstallIdProvider uses.
     */
    @Provides
    fun provideLegacyHelper(sharedPreferences: SharedPreferences, stringHelper: StringHelper) = LegacyPreferences(sharedPreferences, stringHelper)

    @Provides
    fun provideDeviceAuthProvider(parser: TokenDecoder): TokenDecryptor =
        DtciTokenDecoder(parser)

    /**
     * Prefers the legacy stored value, and falls back to the Identifiable id only when that value
     * is null. For example, a stored value of "x1" is returned as is, and the provider is not
     * consulted.
     */
    @Provides
    fun provideDeviceInstallId(abcLegacyHelper: LegacyPreferences, deviceInstallIdRepository: Identifiable) =
        abcLegacyHelper.storedValue ?: deviceInstallIdRepository.id

    /**
     * The Moshi instance comes from NetworkComponent, so the payload adapter follows that
     * component's Moshi configuration.
     */
    @Provides
    fun provideTokenParser(networkComponent: NetworkComponent): TokenDecoder =
        JsonTokenDecoder(
            networkComponent.provideMoshi().adapter(
                DtciTokenPayload::class.java
            )
        )

    @Provides
    @Named("identityPreferences")
    fun provideAppPreferences(application: Application): PreferenceStore =
        PreferenceStore(application, "RETROFIT_CLIENT_MODULE")

    /**
     * This is an alias. Anything injecting TokenProvider receives the TokenSessionRepository built
     * below.
     */
    @Provides
    fun provideTokenRepository(dtciTokenRepository: TokenSessionRepository): TokenProvider =
        dtciTokenRepository

    @Provides
    fun provideDtciConfiguration(
        deviceAuthenticationIdProvider: TokenDecryptor,
        tokenParser: TokenDecoder,
        deviceId: String
    ): DtciTokenRepositoryConfiguration {
        // The flags are fixed: no purchase restore on logout, anonymous registration allowed, and
        // no automatic restore with a local purchase. The last two are passed as function
        // references, not as values.
        return DtciTokenRepositoryConfiguration(
            deviceId = deviceId,
            restorePurchasesOnLogout = false,
            allowAnonymousRegistration = ::isTrue,
            automaticRestoreWithLocalPurchase = ::isFalse,
            deviceAuthenticationIdProvider = deviceAuthenticationIdProvider,
            tokenParser = tokenParser
        )
    }

    @Provides
    fun provideDeviceIdRepository(
        sharedPreferences: SharedPreferences
    ): Identifiable {
        return DeviceInstallIdProvider(sharedPreferences)
    }

    @Provides
    fun provideDtciTokenRepository(
        oneIdRepository: OneIdRepository,
        sessionApi: SessionApi,
        migrateApi: MigrateApi,
        configurationComponent: ConfigurationComponent,
        @Named("identityPreferences") preferenceRepository: PreferenceStore,
        configuration: DtciTokenRepositoryConfiguration
    ): TokenSessionRepository {
        // Purchases go to a new EmptyPurchaseRepository. The migration predicate's isStale returns
        // true for every old token.
        return TokenSessionRepository(
            sessionApi = sessionApi,
            migrateApi = migrateApi,
            purchaseRepository = EmptyPurchaseRepository(),
            endpointRepository = configurationComponent.cuentoMetadataEndpoint,
            oneIdRepository = oneIdRepository,
            configuration = configuration,
            preferenceRepository = preferenceRepository,
            tokenMigrationPredicate = object : com.evtetec.identity.token.TokenChecker { override fun isStale(oldToken: String) = acceptAnyId(oldToken) }
        )
    }

    private fun isTrue(): Boolean {
        return true
    }

    private fun isFalse(): Boolean {
        return false
    }

    private fun acceptAnyId(it: String): Boolean {
        return true
    }
}
