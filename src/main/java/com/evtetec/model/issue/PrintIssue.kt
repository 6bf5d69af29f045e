/*
 * Room entity for the print_issue table, the parent that print_issue_page rows cascade from.
 */
package com.evtetec.model.issue

import androidx.room.Entity
import com.evtetec.model.core.Identifiable

@Entity(tableName = "print_issue")
class PrintIssue(override val id: String) : Identifiable
