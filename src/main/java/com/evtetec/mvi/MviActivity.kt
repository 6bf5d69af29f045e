package com.evtetec.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.extensions.addBackPressedHandler
import com.evtetec.mvi.relay.EventBus
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Activity that delegates all UI rendering to an MVI view with lifecycle awareness based on notifications
 * from the activity life cycle callbacks
 */
abstract class MviActivity<D : MviComponentBase<*, *>> : DaggerAppCompatActivity() {

    /**
     * The MVI view delegate that acts as an adapter between [Activity] lifecycle and the [MviView] abstraction
     */
    lateinit var mviCycleFacade: AndroidMviConnector<*, *>

    private lateinit var systemEventRelay: EventBus

    private lateinit var postInitializationAction: MviAction

    private fun initializeCycle() {
        mviCycleFacade.attach(
            object : MviHost.ViewBindingHost, MviHost.ComposeHost {
                override val lifecycle: Lifecycle = this@MviActivity.lifecycle

                override fun inflateBinding(
                    themeId: Int,
                    viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
                ): ViewBinding {
                    // A themeId of 0 means no override. The theme is set before inflation so the
                    // binding picks it up.
                    if (themeId != 0) {
                        setTheme(themeId)
                    }
                    // The content frame is passed only for layout params (attach is false);
                    // setContentView does the attaching.
                    val binding = viewBindingFactory(LayoutInflater.from(this@MviActivity), findViewById(android.R.id.content), false)
                    setContentView(binding.root)
                    return binding
                }

                override fun setContent(composition: @Composable () -> Unit): View {
                    this@MviActivity.setContent { composition() }
                    // Returns the root view that setContent placed in the content frame.
                    return findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                }
            }
        )
    }

    private fun runPostInitializationAction() {
        postInitializationAction.invoke()
    }

    /**
     * Dagger calls this during injection inside super.onCreate, so these fields are unset before
     * that point.
     */
    @Inject
    open fun injectDependencies(dependencyProvider: D) {
        mviCycleFacade = dependencyProvider.getStore()
        this.systemEventRelay = dependencyProvider.getEventRelay()
        postInitializationAction = dependencyProvider.getLifecycleHandler()
    }

    /**
     * Can be extended to execute extra actions before initializing MVI cycle
     */
    open fun preCreate() = Unit

    protected fun postSystemEvent(systemEvent: MviMarker) {
        systemEventRelay.emit(systemEvent)
    }

    /**
     * Called after the user has chosen to completely finish this screen by hitting the back button
     */
    open fun finishScreen() {
        finish()
    }

    /**
     * Registered before super.onCreate, so no injected field may be used here. Back presses go to
     * finishScreen.
     */
    open fun attachFinishHandler() {
        addBackPressedHandler {
            finishScreen()
        }
    }

    /**
     * This is final, so subclasses customise through preCreate, attachFinishHandler and
     * setUpCycle. The cycle and post-initialization action run only after super.onCreate has
     * injected their dependencies.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        preCreate()
        attachFinishHandler()
        super.onCreate(savedInstanceState)
        setUpCycle()
        runPostInitializationAction()
    }

    open fun setUpCycle() {
        initializeCycle()
    }
}
