/*
 * Room entity for issue_taxonomy, whose issueId column points at an issue id.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.issue.Issue2

/**
 * Deleting the issue cascades to its taxonomy rows, and the issueId index serves lookups by issue.
 */
@Entity(
    tableName = "issue_taxonomy",
    indices = [Index(value = ["issueId"])],
    foreignKeys = [ForeignKey(entity = Issue2::class,
                                  parentColumns = arrayOf("id"),
                                  childColumns = arrayOf("issueId"),
                                  onDelete = ForeignKey.CASCADE)]
)
class IssueTaxonomy
