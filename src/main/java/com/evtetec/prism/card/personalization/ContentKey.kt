/*
 * Typed key singleton whose stored values are of type DownloadState.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState

object ContentKey : StateKey<DownloadState>
