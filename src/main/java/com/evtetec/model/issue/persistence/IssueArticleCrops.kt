/*
 * Room entity for issue_article_crops, tied to an issue_article row through issueArticleDigestId.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting the article cascades to its crop rows. The index leads with issueArticleDigestId, so it
 * also serves lookups by that column alone.
 */
@Entity(
    tableName = "issue_article_crops",
    indices = [Index(value = ["issueArticleDigestId", "issueId"])],
    foreignKeys = [ForeignKey(entity = IssueArticle::class,
                                  parentColumns = arrayOf("id"),
                                  childColumns = arrayOf("issueArticleDigestId"),
                                  onDelete = ForeignKey.CASCADE)]
)
class IssueArticleCrops
