package com.evtetec.advertising.id.model

data class AdIdInfo(val idType: String, // "adid" from Play Services, "afai" from system settings
                    val id: String,
                    val trackingEnabled: Boolean) {
    /**
     * Spelled out so logs show AdId(...) rather than the class name.
     */
    override fun toString() = "AdId(idType=$idType, id=$id, trackingEnabled=$trackingEnabled)"
}
