/*
 * Room entity for print_issue_download, the parent of entity reference rows.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Entity

@Entity(tableName = "print_issue_download")
class PrintIssueDownload {
}
