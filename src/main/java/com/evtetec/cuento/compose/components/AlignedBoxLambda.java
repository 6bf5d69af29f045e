/*
 * Replays a CuentoScrollableTabRow.AlignedBox call with twelve captured values through the
 * Function2 interface. invoke casts its arguments to Composer and Integer, appends them after the
 * stored values in constructor order and returns the delegate's result. The stored values never
 * change between calls.
 */
package com.evtetec.cuento.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlignedBoxLambda implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final long background;
    public final Alignment alignment;
    public final float padding;
    public final Function3 content;
    public final Function2 header;
    public final Function2 footer;
    public final int changedFlags2;
    public final int defaultFlags;

    public AlignedBoxLambda(int changedFlags, Modifier modifier, float size, long color, long background, Alignment alignment, float padding, Function3 content, Function2 header, Function2 footer, int changedFlags2, int defaultFlags) {
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.background = background;
        this.alignment = alignment;
        this.padding = padding;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Neighbours that share a type can swap silently: color and background are longs, size and
     * padding are floats, and header and footer are both Function2. changedFlags leads the list,
     * while changedFlags2 and defaultFlags trail it. composer must be a Composer and changed an
     * Integer, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return CuentoScrollableTabRow.AlignedBox(this.changedFlags, this.modifier, this.size, this.color, this.background, this.alignment, this.padding, this.content, this.header, this.footer, this.changedFlags2, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
