/*
 * Lets a model expose share data, which may be absent.
 */
package com.evtetec.model

import com.evtetec.share.ShareData

interface Shareable {
    val share: ShareData?
}
