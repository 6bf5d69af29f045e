/*
 * Declares an internal Room data access interface for image files, with no queries.
 */
package com.evtetec.store.image

import androidx.room.Dao

@Dao
internal interface ImageFileDao
