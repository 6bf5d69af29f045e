/*
 * Adds a toolbar and an options menu to MviActivity. setUpCycle is sealed so that it attaches the
 * connector through a host that, after inflating the view binding, looks up the toolbar by
 * toolbarId, gives it a navigation description and makes it the support action bar. The menu is
 * inflated from menuResId, and optionsMenuConfigurator adjusts it each time it is prepared.
 * Pressing the toolbar's home button posts SkipRequested to the relay instead of finishing the
 * screen.
 */
package com.evtetec.mvi

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.extensions.addBackPressedHandler
import com.evtetec.mvi.android.MviStringIds
import com.evtetec.mvi.relay.SkipRequested

/**
 * Extension of [MviActivity] for screens that use a toolbar as support action bar and an options menu
 */
abstract class MviToolbarActivity<D : MviComponentBase<*, *>> : MviActivity<D>() {

    @get:MenuRes
    abstract val menuResId: Int

    @get:IdRes
    abstract val toolbarId: Int

    private var finishRequested: Boolean = false

    /**
     * The default does nothing; reassign it to change menu items, and it runs on every
     * onPrepareOptionsMenu.
     */
    var optionsMenuConfigurator: (MenuInflater, Menu) -> Unit = { _, _ -> }

    private fun initializeCycle() {
        mviCycleFacade.attach(
            object : MviHost.ViewBindingHost, MviHost.ComposeHost {
                override val lifecycle: Lifecycle = this@MviToolbarActivity.lifecycle

                override fun inflateBinding(
                    themeId: Int,
                    viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
                ): ViewBinding {
                    if (themeId != 0) {
                        setTheme(themeId)
                    }
                    val binding = viewBindingFactory(LayoutInflater.from(this@MviToolbarActivity), findViewById(android.R.id.content), false)
                    setContentView(binding.root)
                    // Nullable lookup: when no view matches toolbarId, null is passed to
                    // setSupportActionBar and no description is set.
                    val toolbar = findViewById<Toolbar?>(toolbarId)
                    toolbar?.setNavigationContentDescription(getString(MviStringIds.toolbarNavigationDescriptionId))
                    setSupportActionBar(toolbar)
                    return binding
                }

                // The Compose path sets up no toolbar or support action bar.
                override fun setContent(composition: @Composable () -> Unit): View {
                    this@MviToolbarActivity.setContent { composition() }
                    return findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                }
            }
        )
    }

    override fun attachFinishHandler() {
        addBackPressedHandler {
            // A back press finishes the screen only while finishRequested is false.
            if (!finishRequested) {
                finishScreen()
            }
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // A menuResId of 0 inflates nothing, yet returning true still lets the menu be displayed.
        if (menuResId != 0) {
            menuInflater.inflate(menuResId, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The toolbar's up/navigation button arrives as android.R.id.home and is consumed here
        // without finishing.
        android.R.id.home -> {
            postSystemEvent(SkipRequested)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        optionsMenuConfigurator(menuInflater, menu)
        return true
    }

    /**
     * Final so that subclasses cannot switch back to the base class's attach, which has no
     * toolbar.
     */
    final override fun setUpCycle() {
        initializeCycle()
    }
}
