/*
 * Room table entitlements, where each row is identified by code and issuer together.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.Entity

@Entity(
    tableName = "entitlements",
    primaryKeys = [
        "code",
        "issuer"
    ]
)
class EntitlementEntity
