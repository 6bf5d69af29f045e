/*
 * Turns a stream of identity profiles into a stream of telemetry contexts, one per profile
 * emission. The fixed app fields come from appContextParams. The notification permission and
 * default locale are read again each time a profile arrives.
 */
package com.evtetec.telx.context

import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Observable
import java.util.Locale

fun createApplicationContext(
    notificationHelper: NotificationPermissions,
    oneIdProfile: Observable<OneIdProfile>,
    appContextParams: AppContextParams
): Observable<ApplicationTelxContext> {
    fun create(profile: OneIdProfile): ApplicationTelxContext {
        return ApplicationTelxContext(
            legacyUser = appContextParams.legacyUser,
            notificationsEnabled = notificationHelper.areNotificationsAllowed(),
            locale = Locale.getDefault(),
            appName = appContextParams.appName,
            appBuild = appContextParams.appBuild,
            appVersion = appContextParams.appVersion,
            profile = profile
        )
    }

    // Maps each profile emission to a telemetry context.
    return oneIdProfile.map(::create)
}
