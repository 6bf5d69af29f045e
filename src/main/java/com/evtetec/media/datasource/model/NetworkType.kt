/*
 * Distinguishes event networks from linear ones for MediaItemNetwork's type field.
 */
package com.evtetec.media.datasource.model

enum class NetworkType { EVENT, LINEAR }
