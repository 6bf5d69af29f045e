/*
 * One-off effects for the view to carry out rather than state to render; LayoutSideEffectFactory
 * builds each one from the matching LayoutAction2 result.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import android.net.Uri
import com.evtetec.model.core.ModelReference
import com.evtetec.mvi.SideEffect
import com.evtetec.share.ShareData

sealed class LayoutSideEffect : SideEffect {

    data class ShareEntity(
        val share: ShareData,
        val contentReference: ModelReference.TypedReference<*>,
    ) :
        LayoutSideEffect()

    data class Navigate(val uri: Uri) : LayoutSideEffect()
    object OpenSettingsEffect : LayoutSideEffect()
    object OpenPaywallEffect : LayoutSideEffect()
}
