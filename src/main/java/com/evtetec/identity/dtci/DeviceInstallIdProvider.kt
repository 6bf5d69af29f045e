package com.evtetec.identity.dtci

import android.content.SharedPreferences
import com.evtetec.identity.core.Identifiable
import java.util.UUID

private const val DEVICE_INSTALL_ID_KEY = "DEVICE_INSTALL_ID"

/**
 * Default implementation of [Identifiable] that returns a randomly generated UUID. The UUID is created
 * the first time it is requested and is stored so that later calls return the same value.
 *
 * @param sharedPreferences the [SharedPreferences] to save the ID to if there is no stored ID yet
 */
class DeviceInstallIdProvider(
    private val sharedPreferences: SharedPreferences
) : Identifiable {

    /**
     * Reads storage on every access, so the ID survives process restarts once written.
     */
    override val id: String
        get() = sharedPreferences.getString(DEVICE_INSTALL_ID_KEY, null) ?: createInstallId()

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so
     * the next read returns this ID.
     */
    private fun createInstallId(): String {
        val newId = UUID.randomUUID().toString()
        sharedPreferences.edit().putString(DEVICE_INSTALL_ID_KEY, newId).apply()
        return newId
    }
}
