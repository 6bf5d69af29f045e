/*
 * Provides shared activity behavior for entity screens on top of an MVI toolbar activity.
 * Injection fills the courier from the layout component, and it must happen before the Up button
 * is handled, because that path dispatches a telemetry event through it. Volume key releases are
 * forwarded as system events, and the toolbar and menu resources come from shared constants.
 */
package com.evtetec.cuento.entity.layout

import android.view.KeyEvent
import android.view.MenuItem
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.DrawableIds
import com.evtetec.cuento.entity.EntityConstants
import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadStartedEvent
import com.evtetec.extensions.triggerOnBackPressed
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.VolumeKeyPressed
import javax.inject.Inject

/**
 * An abstract activity that provides the default functionality for an entity.
 */
abstract class EntityLayoutActivity : MviToolbarActivity<LayoutComponent>() {

    override val toolbarId: Int get() {
        return EntityConstants.toolbar
    }

    /**
     * Courier used to dispatch telemetry events.
     */
    internal lateinit var courier: EventChainNode

    override val menuResId: Int get() {
        return DrawableIds.entityMenu
    }

    @Inject
    fun injectLayoutDependencies(dependencies: LayoutComponent) {
        courier = dependencies.courier()
    }

    @Override
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys post an event with true for up and false for down, then still fall through
        // to the default handling below; other keys go straight to it.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                postSystemEvent(VolumeKeyPressed(false))
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                postSystemEvent(VolumeKeyPressed(true))
            }
        }

        return super.onKeyUp(keyCode, event)
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false

        // The Up button records a load-started event, runs back navigation and reports the item as
        // handled; other items defer to the superclass.
        if (item.itemId == android.R.id.home) {
            courier.dispatch(EntityLoadStartedEvent)
            triggerOnBackPressed()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }

        return result
    }

}
