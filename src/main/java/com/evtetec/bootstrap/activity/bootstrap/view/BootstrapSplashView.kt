/*
 * Renders the bootstrap splash screen through a view binding and turns the animation's progress
 * into intents for the view model. The content view's state stream feeds the intents, and each
 * step also notifies the SplashAnimationEvents callbacks. restoreState reads the view state and
 * switches between the splash views and the progress view. The base view stores its saved state
 * under savedStateKey from SplashSavedStateKeys.
 */
package com.evtetec.bootstrap.activity.bootstrap.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.savedstate.SavedStateRegistry
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.bootstrap.databinding.AnimatedImageBinding
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.ui.widgets.animation.AnimationState
import io.reactivex.Observable

class BootstrapSplashView(
    private val themeId: Int,
    private val bootstrapSplashAnimationEvents: SplashAnimationEvents,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : BindingMviView<AnimatedImageBinding, BootstrapIntent, BootstrapViewState>(
    savedStateRegistry = savedStateRegistry,
    savedStateKey = savedStateKey,
    exceptionHandler = exceptionHandler
)  {

    /**
     * Each source subscribes to the content view's state stream on its own. Started calls
     * onAnimationStart and becomes ContinueIntent, which the actor maps to IdleResult. Finished
     * calls onAnimationEnd and becomes StartIntent, which the actor maps to StartedResult.
     */
    override fun createIntentSources(): List<Observable<out BootstrapIntent>> = listOf(
        binding.contentView.stateObservable()
            .filter { it == AnimationState.Started }
            .doOnNext {
                bootstrapSplashAnimationEvents.onAnimationStart(binding)
            }
            .map { BootstrapIntent.ContinueIntent },
        binding.contentView.stateObservable()
            .filter { it == AnimationState.Finished }
            .doOnNext {
                bootstrapSplashAnimationEvents.onAnimationEnd(binding)
            }
            .map {
                BootstrapIntent.StartIntent
            }
    )

    /**
     * Only a ProcessStatus variant changes the views; any other variant leaves visibility as it
     * was. savedState is not read here.
     */
    override fun restoreState(viewState: BootstrapViewState, savedState: Bundle?) {
        val status = viewState.variant
        if (status is BootstrapViewState.ProcessState.ProcessStatus) {
            renderAnimationState(status.animationState)
        }
    }

    /**
     * Every status other than Running, Completed included, falls to the progress-only layout.
     */
    private fun renderAnimationState(animationState: BootstrapViewState.AnimationState) {
        when (animationState.status) {
            BootstrapViewState.BootstrapStatus.Running -> handleSplashState(animationState)
            else -> showProgressBarOnly()
        }
    }

    /**
     * This method and showSplashOnly set the same three views to opposite visibilities, so either
     * the splash pair or the progress view shows, never both.
     */
    private fun showProgressBarOnly() {
        binding.secondaryImageView.makeGone()
        binding.contentView.makeGone()
        binding.progressView.makeVisible()
    }

    private fun showSplashOnly() {
        binding.secondaryImageView.makeVisible()
        binding.contentView.makeVisible()
        binding.progressView.makeGone()
    }

    /**
     * A running Splash-type animation calls onAnimationCancel with the binding before the splash
     * views are shown. A running animation of any other type shows only the progress view.
     */
    private fun handleSplashState(animationState: BootstrapViewState.AnimationState) {
        if (animationState.type == BootstrapViewState.AnimationType.Splash) {
            bootstrapSplashAnimationEvents.onAnimationCancel(binding)
            showSplashOnly()
        } else {
            showProgressBarOnly()
        }
    }

    /**
     * The theme comes from the constructor, so the caller picks the style.
     */
    override val styleRes: Int
        get() = themeId

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AnimatedImageBinding =
        AnimatedImageBinding::inflate

}
