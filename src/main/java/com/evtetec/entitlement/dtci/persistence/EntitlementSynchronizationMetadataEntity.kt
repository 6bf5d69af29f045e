/*
 * Room table entitlements_synchronization_metadata; the annotation names no primary key columns.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.Entity

@Entity(
    tableName = "entitlements_synchronization_metadata"
)
class EntitlementSynchronizationMetadataEntity
