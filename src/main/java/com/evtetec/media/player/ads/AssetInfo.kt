/*
 * Describes one ad asset by its URL, id, format, type and name. Equality, hashing and toString are
 * written field by field over those five values.
 */
package com.evtetec.media.player.ads

class AssetInfo(
    private val assetUrl: String? = null,
    val uplynkId: String? = null,
    private val format: AdFormat? = null,
    private val assetType: AssetType? = null,
    val assetName: String? = null
) {
    /**
     * Set by the secondary constructor or assigned later. It is left out of equals and hashCode,
     * so assets that differ only in bitrate compare equal, and changing it keeps a hashed entry
     * findable.
     */
    var bitrate: Int? = null

    constructor(bitrate: Int, assetUrl: String? = null, uplynkId: String? = null, format: AdFormat? = null, assetType: AssetType? = null, assetName: String? = null) : this(assetUrl, uplynkId, format, assetType, assetName) {
        this.bitrate = bitrate
    }

    /**
     * True if the URL ends in ".js" (case-sensitive, so "AD.JS" fails) or the format is JS; for
     * example, a null URL with format JS gives true.
     */
    fun isJavascript(): Boolean {
        return (assetUrl != null && assetUrl.endsWith(".js")) || format == AdFormat.JS
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is AssetInfo -> return false
            else -> {
                val other1 = other as AssetInfo
                when {
                    assetUrl != other1.assetUrl -> return false
                    uplynkId != other1.uplynkId -> return false
                    format != other1.format -> return false
                    assetType != other1.assetType -> return false
                    assetName != other1.assetName -> return false
                }
            }
        }

        return true
    }

    override fun hashCode(): Int {
        var result: Int = assetUrl?.hashCode() ?: 0
        result = result * 31 + (uplynkId?.hashCode() ?: 0)
        result = result * 31 + (format?.hashCode() ?: 0)
        result = result * 31 + (assetType?.hashCode() ?: 0)
        result = result * 31 + (assetName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AssetInfo(assetUrl=$assetUrl, uplynkId=$uplynkId, format=$format, assetType=$assetType, assetName=$assetName)"
    }
}
