/*
 * Room entity for issue_article, whose issueId column points at an issue id.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.issue.Issue2

/**
 * The composite index leads with issueId, so it serves lookups by issue as well as by issue,
 * position and type. Deleting the issue cascades to its articles.
 */
@Entity(
    tableName = "issue_article",
    indices = [Index(value = ["issueId", "position", "type"])],
    foreignKeys = [ForeignKey(entity = Issue2::class,
                                  parentColumns = arrayOf("id"),
                                  childColumns = arrayOf("issueId"),
                                  onDelete = ForeignKey.CASCADE)]
)
class IssueArticle
