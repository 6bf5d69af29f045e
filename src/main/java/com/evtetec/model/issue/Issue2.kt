/*
 * Room entity for the issue table, whose id the issue persistence tables reference; its share data
 * may be null.
 */
package com.evtetec.model.issue

import androidx.room.Entity
import com.evtetec.model.Shareable
import com.evtetec.model.core.Identifiable
import com.evtetec.share.ShareData

@Entity(tableName = "issue")
class Issue2(override val id: String, override val share: ShareData?) : Identifiable, Shareable
