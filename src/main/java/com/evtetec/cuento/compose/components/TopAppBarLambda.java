/*
 * Captures the nineteen arguments of CollapsingAppBarKt.invokeCollapsingAppBar and replays the
 * call through Function2. invoke casts its two arguments to Composer and Integer, appends them
 * after the stored values and returns the delegate's result. TopAppBarContentLambda stores the
 * same nineteen values in the same order but forwards to invokeCollapsingAppBarTracked, so edits
 * to the argument list belong in both classes.
 */
package com.evtetec.cuento.compose.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    /**
     * The first of four int values. scrollFlags leads the list while sizeFlags, changedFlags and
     * defaultFlags trail it, and each keeps its position when forwarded.
     */
    public final int scrollFlags;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final Function2 actions;
    public final Function2 title;
    public final Function3 content;
    public final WindowInsets windowInsets;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final CollapseMode colors;
    public final long containerColor;
    public final float expandedHeight;
    public final boolean pinned;
    public final SavedStateHolder shape;
    public final boolean centered;
    public final float elevation;
    public final long titleColor;
    public final int sizeFlags;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order matches the field order and the order of invoke's arguments exactly.
     * That lets the three lists be compared side by side whenever one of them changes.
     */
    public TopAppBarLambda(int scrollFlags, Modifier modifier, Function2 navigationIcon, Function2 actions, Function2 title, Function3 content, WindowInsets windowInsets, TopAppBarScrollBehavior scrollBehavior, CollapseMode colors, long containerColor, float expandedHeight, boolean pinned, SavedStateHolder shape, boolean centered, float elevation, long titleColor, int sizeFlags, int changedFlags, int defaultFlags) {
        this.scrollFlags = scrollFlags;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.title = title;
        this.content = content;
        this.windowInsets = windowInsets;
        this.scrollBehavior = scrollBehavior;
        this.colors = colors;
        this.containerColor = containerColor;
        this.expandedHeight = expandedHeight;
        this.pinned = pinned;
        this.shape = shape;
        this.centered = centered;
        this.elevation = elevation;
        this.titleColor = titleColor;
        this.sizeFlags = sizeFlags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Several neighbours share a type: navigationIcon, actions and title; containerColor and
        // titleColor; expandedHeight and elevation; pinned and centered; and the four int flags. A
        // reordering still compiles, so check each position against the delegate. composer must be a
        // Composer and changed an Integer.
        return CollapsingAppBarKt.invokeCollapsingAppBar(this.scrollFlags, this.modifier, this.navigationIcon, this.actions, this.title, this.content, this.windowInsets, this.scrollBehavior, this.colors, this.containerColor, this.expandedHeight, this.pinned, this.shape, this.centered, this.elevation, this.titleColor, this.sizeFlags, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
