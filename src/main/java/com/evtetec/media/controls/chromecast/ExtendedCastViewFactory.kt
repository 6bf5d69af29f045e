/*
 * Matches the default factory for the mini controller and the cast binding. It differs by
 * inflating the cast button stub with the extended layout and then calling makeVisible on the
 * stub.
 */
package com.evtetec.media.controls.chromecast

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.evtetec.dtci.cuento.core.cast.CastViewFactory
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.chromecast.databinding.ChromecastLayoutBinding

class ExtendedCastViewFactory : CastViewFactory {
    override fun bindMiniController(miniControllerViewStub: ViewStub) {
        inflateMiniController(miniControllerViewStub)
    }

    override fun inflateCastBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean
    ): ViewBinding {
        return ChromecastLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent).apply {
            root.addOnLayoutChangeListener(HeightCollapseListener())
        }
    }
    override fun bindCastButton(castButtonViewStub: ViewStub) {
        // apply runs even when inflation returned null, so makeVisible is called on the stub
        // either way, not on the returned button.
        inflateCastButton(castButtonViewStub, true).apply {
            castButtonViewStub.makeVisible()
        }
    }
}
