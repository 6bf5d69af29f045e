/*
 * Room entity linking a print issue download to the entities it references.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The three-column key allows one row per entity id and type within a download, so the same id may
 * appear under two types. Removing the download cascades to these rows.
 */
@Entity(
    tableName = "print_issue_download_entity_reference",
    primaryKeys = ["printIssueId", "entityId", "entityType"],
    indices = [Index(value = ["printIssueId"])],
    foreignKeys = [ForeignKey(entity = PrintIssueDownload::class,
                              parentColumns = arrayOf("printIssueId"),
                              childColumns = arrayOf("printIssueId"),
                              onDelete = ForeignKey.CASCADE)]
)
class PrintIssueDownloadEntityReference
