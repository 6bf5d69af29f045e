/*
 * StringConverter with DownloadState as its source type; it adds no members.
 */
package com.evtetec.persistence

import com.evtetec.model.core.DownloadState

internal class ModelConverter : StringConverter<DownloadState>()
