/*
 * Callbacks for an animation's start, end and cancellation, each given the AnimatedImageBinding it
 * concerns.
 */
package com.evtetec.bootstrap.activity.bootstrap

import com.evtetec.bootstrap.databinding.AnimatedImageBinding

interface SplashAnimationEvents {
    fun onAnimationStart(binding: AnimatedImageBinding)
    fun onAnimationEnd(binding: AnimatedImageBinding)
    fun onAnimationCancel(binding: AnimatedImageBinding)
}
