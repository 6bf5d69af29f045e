/*
 * Answers connectivity questions and finds the device's IP address through the platform
 * ConnectivityManager, which is fetched lazily on first use. Every query returns false or null
 * instead of throwing when the manager, the network info or the link data is missing.
 */
package com.evtetec

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import androidx.core.content.ContextCompat

class NetworkStatus(private val application: Application) {

    /**
     * The lookup runs once, on the first query; a null result is cached too and is not retried.
     */
    private val connectivityManagerProvider = lazy {
        ContextCompat.getSystemService(application, ConnectivityManager::class.java)
    }

    private val connectivityManager: ConnectivityManager?
        get() = connectivityManagerProvider.value

    @Suppress("DEPRECATION")
    fun isMobileConnected(): Boolean = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected ?: false

    @Suppress("DEPRECATION")
    fun isWifiConnected(): Boolean = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val cm = connectivityManager
        return cm?.activeNetworkInfo?.isConnected ?: false
    }

    fun getIpAddress(): String? {
        val cm = connectivityManager ?: return null

        val linkProperties = cm.getLinkProperties(getActiveNetwork(cm)) ?: return null
        val properties = linkProperties.linkAddresses ?: return null
        for (property in properties) {
            if (property.address?.isLoopbackAddress == true) {
                continue
            }
            return property.address?.hostAddress ?: continue
        }
        return null
    }

    private fun getActiveNetwork(cm: ConnectivityManager): Network? = cm.activeNetwork

}
