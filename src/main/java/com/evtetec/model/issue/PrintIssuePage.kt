/*
 * Room entity for print_issue_page, whose issueId column points at a print_issue id.
 */
package com.evtetec.model.issue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a print issue removes its pages through the cascade, and the issueId index serves
 * lookups of pages by issue.
 */
@Entity(
    tableName = "print_issue_page",
    indices = [Index(value = ["issueId"])],
    foreignKeys = [ForeignKey(entity = PrintIssue::class,
                                  parentColumns = arrayOf("id"),
                                  childColumns = arrayOf("issueId"),
                                  onDelete = ForeignKey.CASCADE)]
)
class PrintIssuePage
