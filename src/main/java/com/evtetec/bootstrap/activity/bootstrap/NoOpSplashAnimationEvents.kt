/*
 * Implements SplashAnimationEvents with empty bodies, so start, end and cancel callbacks do
 * nothing with the binding.
 */
package com.evtetec.bootstrap.activity.bootstrap

import com.evtetec.bootstrap.databinding.AnimatedImageBinding

class NoOpSplashAnimationEvents : SplashAnimationEvents {
    override fun onAnimationStart(binding: AnimatedImageBinding) {

    }

    override fun onAnimationEnd(binding: AnimatedImageBinding) {

    }

    override fun onAnimationCancel(binding: AnimatedImageBinding) {

    }
}
