/*
 * Room entity for issue_crop, whose issueId column points at an issue id. Deleting that issue
 * deletes its crop rows through the cascade.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import com.evtetec.model.issue.Issue2

@Entity(
    tableName = "issue_crop",
    foreignKeys = [ForeignKey(entity = Issue2::class,
                                  parentColumns = arrayOf("id"),
                                  childColumns = arrayOf("issueId"),
                                  onDelete = ForeignKey.CASCADE)]
)
class IssueCrop
