/*
 * Room entity for print_issue_page_panel_action, linked to a print_issue_page_panel row through
 * panelId.
 */
package com.evtetec.model.issue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key allows one row per panelId and order pair. Deleting the panel cascades to its
 * actions, and the index serves lookups by panel.
 */
@Entity(
    tableName = "print_issue_page_panel_action",
    primaryKeys = ["panelId", "order"],
    indices = [Index(value = ["panelId"])],
    foreignKeys = [ForeignKey(entity = PrintIssuePagePanel::class,
                                  parentColumns = arrayOf("id"),
                                  childColumns = arrayOf("panelId"),
                                  onDelete = ForeignKey.CASCADE)]
)
class PrintIssuePagePanelAction
