/*
 * Room table content_licenses, where each row is identified by content_id and content_type
 * together.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.Entity

@Entity(
    tableName = "content_licenses",
    primaryKeys = [
        "content_id",
        "content_type"
    ]
)
class ContentLicenseEntity
