/*
 * Default cast setup that inflates the mini controller stub, leaves the cast button stub untouched
 * and builds the cast layout binding. The binding's root gets a HeightCollapseListener, so its
 * height drops to zero while it is not visible.
 */
package com.evtetec.media.controls.chromecast

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.evtetec.dtci.cuento.core.cast.CastViewFactory
import com.evtetec.media.controls.chromecast.databinding.ChromecastLayoutBinding

class DefaultCastViewFactory : CastViewFactory {

    override fun bindMiniController(miniControllerViewStub: ViewStub) {
        inflateMiniController(miniControllerViewStub)
    }

    override fun bindCastButton(castButtonViewStub: ViewStub) {
        //do nothing
    }

    override fun inflateCastBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean
    ): ViewBinding {
        return ChromecastLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent).apply {
            // Each binding gets a new listener because the listener keeps that root's saved
            // height.
            root.addOnLayoutChangeListener(HeightCollapseListener())
        }
    }

}
