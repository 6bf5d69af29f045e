/*
 * Marker interface: a ContentService with no extra members, for model collections.
 */
package com.evtetec.model.collection

import com.evtetec.model.ContentService

interface ModelCollection : ContentService
