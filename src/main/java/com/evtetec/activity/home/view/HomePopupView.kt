/*
 * Carries a popup's text, a tab index and a timeout value.
 */
package com.evtetec.activity.home.view

data class HomePopupView(val text: String, val index: Int, val timeOut: Long)
