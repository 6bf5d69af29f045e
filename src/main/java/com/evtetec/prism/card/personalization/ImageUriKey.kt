/*
 * Typed key singleton whose stored values are Android Uri objects.
 */
package com.evtetec.prism.card.personalization

import android.net.Uri

object ImageUriKey : StateKey<Uri>
