/*
 * Three states an animated view publishes: started, repeating, finished.
 */
package com.evtetec.ui.widgets.animation

sealed class AnimationState {
    object Finished : AnimationState()
    object Started : AnimationState()
    object Repeating : AnimationState()

}
