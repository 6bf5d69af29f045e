/*
 * Room entity for print_issue_page_panel, whose pageId column points at a print_issue_page id.
 */
package com.evtetec.model.issue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a page removes its panels through the cascade, and the pageId index serves lookups of
 * panels by page.
 */
@Entity(
    tableName = "print_issue_page_panel",
    indices = [Index(value = ["pageId"])],
    foreignKeys = [ForeignKey(entity = PrintIssuePage::class,
                                  parentColumns = arrayOf("id"),
                                  childColumns = arrayOf("pageId"),
                                  onDelete = ForeignKey.CASCADE)]
)
class PrintIssuePagePanel
