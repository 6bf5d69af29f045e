/*
 * Declares a Room DAO interface that has no query methods.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Dao

@Dao
interface IssueArticleDao {
}
