/*
 * Wraps a raw logo's url in a Logo2 with no other fields.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Logo
import com.evtetec.model.core.Logo2

fun Logo.toLogo() = Logo2(url = this.url)
