/*
 * StringConverter with android.net.Uri as its source type, declaring no members.
 */
package com.evtetec.persistence

import android.net.Uri

internal class UriConverter : StringConverter<Uri>()
