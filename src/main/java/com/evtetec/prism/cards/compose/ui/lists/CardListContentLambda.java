package com.evtetec.prism.cards.compose.ui.lists;

import androidx.compose.runtime.Composer;

import com.evtetec.model.prism.GroupStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;
import kotlin.jvm.functions.q;
import kotlin.jvm.functions.r;

import kotlinx.collections.immutable.c;

/**
 * Holds every argument of cardListContent so the call can be repeated with a new Composer and
 * Integer.
 */
public final class CardListContentLambda implements Function2 {
    public final DefaultTopLevelListFactory host;
    public final c items;
    public final GroupStyle model;
    public final Float elevation;
    public final l onClick;
    public final q itemContent;
    public final r itemHeader;
    public final int changedFlags;

    public CardListContentLambda(DefaultTopLevelListFactory host, c items, GroupStyle model, Float elevation, l onClick, q itemContent, r itemHeader, int changedFlags) {
        this.host = host;
        this.items = items;
        this.model = model;
        this.elevation = elevation;
        this.onClick = onClick;
        this.itemContent = itemContent;
        this.itemHeader = itemHeader;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The arguments are cast to Composer and Integer, so other types throw ClassCastException.
        // The captured fields go to cardListContent in their declared order.
        return DefaultTopLevelListFactory.cardListContent(this.host, this.items, this.model, this.elevation, this.onClick, this.itemContent, this.itemHeader, this.changedFlags, (Composer)object, (Integer)object2);
    }

}
