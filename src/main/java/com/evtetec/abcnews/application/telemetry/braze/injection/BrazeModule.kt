/*
 * Dagger bindings that put together the Braze notification path. A BrazeNotificationReceiver2 gets
 * the application context, a Moshi-backed BrazeNotificationParser, the platform notification
 * manager, a LiveActivityNotificationFactory and a ContentStateRouter. The router in turn gets
 * three StateManagers, one per election card type, all built over the injected SharedPreferences.
 * The Moshi instance needs a JsonAdapter.Factory bound elsewhere; BrazeMoshiFactoryModule supplies
 * one. provideTelxBrazeComponent then exposes the receiver, paired with the app subcomponent's
 * courier, as the TelxBrazeComponent. No method carries a scope annotation, so Dagger calls each
 * one again for every request, and each new receiver gets its own router and managers.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection

import android.app.Application
import dagger.Module
import dagger.Provides
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.application.liveactivity.state.BalanceOfPowerCongressionalStateManager
import com.evtetec.abcnews.application.liveactivity.state.BalanceOfPowerPresidentialStateManager
import com.evtetec.abcnews.application.liveactivity.state.ContentStateRouter
import com.evtetec.abcnews.application.liveactivity.state.KeyRacesStateManager
import com.evtetec.abcnews.application.liveactivity.state.StateManager
import com.evtetec.abcnews.braze.BrazeNotificationParser
import com.evtetec.abcnews.braze.BrazeNotificationReceiver2
import com.evtetec.abcnews.braze.LiveActivityNotificationFactory
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.model.core.DateInfo
import com.evtetec.telx.braze.injection.BrazeDependencies
import com.evtetec.telx.braze.injection.TelxBrazeComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Module
class BrazeModule {
  @Provides
  fun provideBrazeNotificationReceiver(
    application: Application,
    notificationHelper: NotificationPermissions,
    brazeNotificationParser: BrazeNotificationParser,
    notificationManager: NotificationManagerCompat,
    notificationFactory: LiveActivityNotificationFactory,
    stateManager: ContentStateRouter
  ): BrazeNotificationReceiver2 {
    return BrazeNotificationReceiver2(
      application.applicationContext,
      notificationHelper,
      brazeNotificationParser,
      notificationManager,
      notificationFactory,
      stateManager
    )
  }
  @Provides
  fun provideMoshi(factory: JsonAdapter.Factory): Moshi {
    // Moshi consults added adapters in the order they were added, ahead of its built-in ones. So
    // the injected factory gets the first chance at each type, then the reflective Kotlin class
    // support, and DateInfo is registered with the RFC 3339 adapter.
    return Moshi.Builder().add(factory).add(KotlinJsonAdapterFactory()).add(DateInfo::class.java, Rfc3339DateJsonAdapter()).build()
  }
  @Provides
  fun provideBrazeNotificationParser(moshiAdapter: Moshi): BrazeNotificationParser {
    return BrazeNotificationParser(moshiAdapter)
  }

  @Provides
  fun provideNotificationManagerCompat(application: Application): NotificationManagerCompat {
    // NotificationManagerCompat.from wraps the system notification service for the given context.
    return NotificationManagerCompat.from(application.applicationContext)
  }
  @Provides
  fun provideBrazeNotificationFactory(application: Application): LiveActivityNotificationFactory {
    return LiveActivityNotificationFactory(application.applicationContext)
  }

  /**
   * This and the next two bindings are told apart only by StateManager's type argument, and each
   * receives the same injected SharedPreferences.
   */
  @Provides
  fun providePresidentialStateManager(sharedPreferences: SharedPreferences): StateManager<ElectionCard.BalanceOfPowerPresidential2> {
    return BalanceOfPowerPresidentialStateManager(sharedPreferences)
  }

  @Provides
  fun provideCongressionalStateManager(sharedPreferences: SharedPreferences): StateManager<ElectionCard.BalanceOfPowerCongressional2> {
    return BalanceOfPowerCongressionalStateManager(sharedPreferences)
  }

  @Provides
  fun provideKeyRacesStateManager(sharedPreferences: SharedPreferences): StateManager<ElectionCard.KeyRaces2> {
    return KeyRacesStateManager(sharedPreferences)
  }
  @Provides
  fun provideTelxBrazeComponent(
    telemetrySubcomponent: AppSubcomponent,
    notificationHandler: BrazeNotificationReceiver2
  ): TelxBrazeComponent {
    // BrazeDependencies is returned as the TelxBrazeComponent, carrying the telemetry courier and
    // the receiver as notification handler.
    return BrazeDependencies(telemetrySubcomponent.courier, notificationHandler)
  }

  @Provides
  fun provideLiveActivityStateManager(
    presidentialStateManager: StateManager<ElectionCard.BalanceOfPowerPresidential2>,
    congressionalStateManager: StateManager<ElectionCard.BalanceOfPowerCongressional2>,
    keyRacesStateManager: StateManager<ElectionCard.KeyRaces2>
  ): ContentStateRouter {
    return ContentStateRouter(
      presidentialStateManager,
      congressionalStateManager,
      keyRacesStateManager
    )
  }

}
