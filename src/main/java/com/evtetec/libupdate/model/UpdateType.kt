package com.evtetec.libupdate.model

/**
 * An [enum] representing the different types of update logic that can be performed.
 */
enum class UpdateType {
    /**
     * AppUpdateInfo parcels these by name, so renaming one breaks unparceling.
     */
    MANDATORY,
    SUGGESTED
}
