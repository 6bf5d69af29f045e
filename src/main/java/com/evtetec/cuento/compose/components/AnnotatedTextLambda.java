/*
 * Stores the fourteen arguments of a CuentoClickableTextKt.clickableTextOverload call and replays
 * the call through Function2. invoke casts its two arguments to Composer and Integer, passes them
 * after the stored values in constructor order and returns the delegate's result. Each call
 * therefore reuses the same captured text, style, callbacks and flags.
 */
package com.evtetec.cuento.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class AnnotatedTextLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final boolean softWrap;
    public final int overflow;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final kotlinx.collections.immutable.ImmutableMap inlineContent;
    public final long color;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * overflow, maxLines and minLines are adjacent ints, onTextLayout and onClick are both
     * Function1, and three int flags close the list. A reordered call site still compiles, so
     * positions must match the delegate's.
     */
    public AnnotatedTextLambda(AnnotatedString text, Modifier modifier, TextStyle textStyle, boolean softWrap, int overflow, int maxLines, int minLines, Function1 onTextLayout, kotlinx.collections.immutable.ImmutableMap inlineContent, long color, Function1 onClick, int changedFlags, int defaultFlags, int extraFlags) {
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.inlineContent = inlineContent;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * A wrong runtime type for composer or changed throws ClassCastException before the delegate
     * runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return CuentoClickableTextKt.clickableTextOverload(this.text, this.modifier, this.textStyle, this.softWrap, this.overflow, this.maxLines, this.minLines, this.onTextLayout, this.inlineContent, this.color, this.onClick, this.changedFlags, this.defaultFlags, this.extraFlags, (Composer) composer, (Integer) changed);
    }
}
