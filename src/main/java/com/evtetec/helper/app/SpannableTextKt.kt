package com.evtetec.helper.app

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import androidx.core.text.inSpans

/**
 * Appends one space and returns the same builder, so calls chain.
 */
fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(" ")

/**
 * Appends [text] drawn as a link: in [color] and underlined. The tap itself is handled by the view
 * that shows the text.
 */
fun SpannableStringBuilder.appendLink(@ColorInt color: Int, text: CharSequence): SpannableStringBuilder =
    inSpans(ForegroundColorSpan(color), UnderlineSpan()) { append(text) }
