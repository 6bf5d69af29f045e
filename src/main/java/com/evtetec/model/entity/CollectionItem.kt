/*
 * Marker type: a ContentService that adds no members of its own.
 */
package com.evtetec.model.entity

import com.evtetec.model.ContentService

interface CollectionItem : ContentService
