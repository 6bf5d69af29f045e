package com.evtetec.extensions

import android.view.View
import android.widget.TextView

/**
 * The name the component feed and the image gallery use for [setVisibilityWithCallback]:
 * shown as VISIBLE, hidden as GONE.
 */
fun View.setVisibleOrGone(show: Boolean) = setVisibilityWithCallback(show)

/**
 * The name the component feed and the image gallery use for [setTextAndVisibility]: the text is
 * set, and null or blank text makes the view GONE.
 */
fun TextView.setTextOrGone(text: CharSequence?) = setTextAndVisibility(text)
