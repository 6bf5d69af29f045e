package com.evtetec.cuento.ad.display.google.banner

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import androidx.annotation.Px
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

@Px
internal fun Context.dpToPixels(@Px dp: Int): Int {
    // Truncates toward zero: 50 dp at density 2.625 is 131.25, giving 131 px.
    return (dp * density).toInt()
}

@Px
internal fun Int.toDp(): Int {
    return this.asDp()
}

/**
 * Null is treated as empty, which yields an empty string rather than a hash.
 */
internal fun String?.hashedIpAddress(): String {
    return normalizeAndHash(this ?: "")
}

@Suppress("SameParameterValue")
internal fun ViewGroup.addLayoutListener(action: () -> Unit): OnLayoutChangeListener {
    return onFirstLayout(action)
}

/**
 * Apply a scale transformation on the given ad view to make the ad as large as possible but
 * still fit within the bounds of the containing ViewGroup.
 */
@SuppressLint("VisibleForTests")
internal fun scaleToFit(
    adView: AdView,
    parent: ViewGroup,
    adSize: AdSize
) {
    // 'parent' contains the ad view, and 'adSize' is the size of the ad.
    val containerWidth: Float = parent.width.toFloat()

    // Determine the scale factor for the ad to fit the width of its container.
    val scaleWidth = containerWidth / parent.context.density / adSize.width
    // Scale down the ad only if it does not fit the container width
    if (scaleWidth < 1) {
        // Only shrinks, never enlarges: a 900 px container at density 3 against a value of 320
        // gives 300 / 320 = 0.9375.
        with(adView) {
            // Pivot around top left corner
            pivotX = 0f
            // A top-left pivot keeps the scaled ad anchored to the container's top and left edges.
            pivotY = 0f

            // Apply scale transformations
            scaleX = scaleWidth
            // Equal X and Y factors keep the aspect ratio.
            scaleY = scaleWidth
        }
    }
}

@Px
internal fun Int.dpToPixels(context: Context) = context.dpToPixels(this)

/**
 * Normalizes the IP address and hashes it with SHA-256; a blank result is returned as is.
 */
private fun normalizeAndHash(ipAddress: String) =
    normalizeIp(ipAddress).let { normed ->
        if (normed.isNotBlank()) {
            // SHA-256 of the UTF-8 bytes, as 64 lowercase hex characters.
            normed.sha256Hex()
        } else {
            // Blank input is passed through unhashed, so empty stays empty.
            normed
        }
    }

private fun ViewGroup.onFirstLayout(action: () -> Unit): OnLayoutChangeListener {
    val listener = object : OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Layout passes with zero width are ignored; the listener removes itself before
            // acting, so action runs at most once.
            if (width != 0) {
                removeOnLayoutChangeListener(this)
                action()
            }
        }
    }
    addOnLayoutChangeListener(listener)
    // Returned so the caller can detach it before the first non-zero layout.
    return listener
}

private fun normalizeIp(ipAddress: String): String {
    return ipAddress.run {
        // A colon marks IPv6, e.g. fe80::1%eth0 becomes FE80::1; other input is returned
        // unchanged.
        if (this.indexOf(':') >= 0) {
            // This is an IPv6 address. If it is an IPv6 literal with %<zoneId>, remove that part.
            val index: Int = this.indexOf('%')
            val clean: String = if (index >= 0) {
                this.substring(0, index)
            } else {
                this
            }
            clean.uppercase(Locale.getDefault())
        } else {
            this
        }
    }
}

private fun String.sha256Hex(): String =
    try {
        // If SHA-256 is unavailable the result is an empty string.
        MessageDigest.getInstance("SHA-256")
            .digest(toByteArray(StandardCharsets.UTF_8))
            .toHex()
    } catch (e: NoSuchAlgorithmException) {
        ""
    }

private fun ByteArray.toHex(): String {
    return this.let { byteHash ->
        val hexString = StringBuilder()
        byteHash.forEach {
            // The mask maps negative bytes into 0 to 255, e.g. -1 becomes ff; single digits get a
            // leading zero, e.g. 0x0A becomes 0a.
            val hex = Integer.toHexString(0xff and it.toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        hexString.toString()
    }
}

@JvmName("densityOf")
private fun Context.getDensity() = this.resources.displayMetrics.density
private val Context.density
    get() = getDensity()
