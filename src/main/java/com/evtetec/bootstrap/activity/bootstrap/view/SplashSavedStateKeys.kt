/*
 * Saved-state key for the splash view: its qualified class name plus ".savedState".
 */
package com.evtetec.bootstrap.activity.bootstrap.view

val savedStateKey: String = BootstrapSplashView::class.qualifiedName + ".savedState"
