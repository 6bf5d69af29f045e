/*
 * Registry key for WelcomeScreenView's saved state, built from the class's simple name.
 */
package com.evtetec.abcnews.welcomescreen.view

val savedStateKey = WelcomeScreenView::class.simpleName + ".savedState"
