/*
 * Image view that shows an icon described by a URI from layout attributes, choosing the loader by
 * scheme: an icon font glyph, a drawable looked up by name, a numeric resource id, or an http(s)
 * image sent through the parent's combined-image loading. A value with no scheme prefix is treated
 * as an icon font URI. An empty host falls back to the parent's default view, and any resource
 * that yields no drawable does the same through the setImageResource override. Icon font glyphs
 * appear asynchronously once the font is fetched, drawn in the attribute color, gray by default.
 */
package com.evtetec.ui.widgets.iconfont

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import com.evtetec.common.CommonColorIds
import com.evtetec.common.CustomAttrs
import com.evtetec.view.IconDrawable

import android.annotation.SuppressLint

/**
 * Espn Icon view.
 */
class EspnIconView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): EspnImageView(context, attrs, defStyleAttr) {
    var iconUri: Uri? = null
        private set
    // Color for icon font glyphs, read from attributes before any icon loads.
    private var iconColor = 0

    init {
        readAttributes(attrs)
        if (iconUri != null) {
            loadInitialIcon()
        }
    }

    /**
     * Read attributes.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // Values are copied into fields before recycle, after which the typed array must not be
        // used.
        context.obtainStyledAttributes(attrs, CustomAttrs.iconViewAttrs).apply {
            var iconUriString = getString(CustomAttrs.iconUriAttr)
            if (!iconUriString.isNullOrBlank()) {
                iconUri = parseUri(iconUriString, UriScheme.ICON_FONT)
            }
            iconColor = getColor(CustomAttrs.iconColorAttr, Color.GRAY)
            recycle()
        }
    }

    /**
     * Parse uri.
     */
    private fun parseUri(image: String, schema: UriScheme) = when {
        image.startsWith(schema.type) -> Uri.parse(image)
        else -> Uri.parse(schema.type + "://" + image)
    }

    /**
     * Load image uri.
     */
    private fun loadImageUri(imageUri: Uri?) {
        if (imageUri == null) {
            return
        }

        // A URI without a scheme returns silently, without showing the default view.
        val scheme = imageUri.scheme ?: return
        val host = imageUri.host ?: ""

        if (isValidUri(host, scheme)) {
            // Clears first so the previous image does not stay visible while a font or network
            // load is pending.
            clearImage()

            when (scheme) {
                UriScheme.ICON_FONT.type -> loadIconFont(host)
                UriScheme.LOCAL_RESOURCE.type -> loadLocalResource(host)
                UriScheme.RESOURCE_ID.type -> loadResourceId(host)
                UriScheme.HTTP.type, UriScheme.HTTPS.type -> loadHttpImage(imageUri)
            }
        } else {
            defaultView()
        }
    }

    private fun loadIconFont(host: String) {
        ResourcesCompat.getFont(context, CommonColorIds.iconFontId, IconFontCallback(host, this), null)
    }

    @SuppressLint("DiscouragedApi")
    private fun loadLocalResource(host: String) {
        // getIdentifier returns 0 when no drawable has that name, and the override below turns
        // that into the default view.
        val drawableId = context.resources.getIdentifier(host, "drawable", context.packageName)
        setImageResource(drawableId)
    }

    private fun loadHttpImage(iconUri: Uri) {
        updateImage(iconUri)
    }

    private fun loadResourceId(host: String) {
        // A non-numeric host maps to 0, which the override turns into the default view.
        val iconId = host.toIntOrNull() ?: 0
        setImageResource(iconId)
    }

    private fun loadInitialIcon() {
        // also returns its non-null receiver, so defaultView runs only when iconUri is null.
        iconUri?.also { loadImageUri(it) } ?: defaultView()
    }

    private fun isValidUri(host: String, scheme: String) = host.isNotEmpty() && scheme.isNotEmpty()

    // Resource-based loads and clearImage pass through here, so an id that gives no drawable falls
    // back to the placeholder or the hidden state.
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if (drawable == null) {
            defaultView()
        }
    }

    private class IconFontCallback(private val host: String, private val view: EspnIconView) : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            // Parsing the host as HTML turns an entity form of the glyph code into the actual
            // character that the icon font draws.
            val codeFromHex: String = HtmlCompat.fromHtml(host, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            view.setImageDrawable(IconDrawable(codeFromHex, typeface, view.iconColor))
        }

        override fun onFontRetrievalFailed(reason: Int) {
            // Not implemented
        }
    }
}
