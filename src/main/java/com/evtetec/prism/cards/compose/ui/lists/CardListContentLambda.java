/*
 * A Kotlin Function2 that captures the arguments of a DefaultTopLevelListFactory.cardListContent
 * call and replays them when invoked with a Composer and an int. The captured values are fixed at
 * construction, and only the composer and changed arguments vary from call to call.
 */
package com.evtetec.prism.cards.compose.ui.lists;

import androidx.compose.runtime.Composer;

import com.evtetec.model.prism.GroupStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

public final class CardListContentLambda implements Function2 {
    public final DefaultTopLevelListFactory host;
    public final ImmutableList items;
    public final GroupStyle model;
    public final Float elevation;
    public final Function1 onClick;
    public final Function3 itemContent;
    public final Function4 itemHeader;
    public final int changedFlags;

    public CardListContentLambda(DefaultTopLevelListFactory host, ImmutableList items, GroupStyle model, Float elevation, Function1 onClick, Function3 itemContent, Function4 itemHeader, int changedFlags) {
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
    public final Object invoke(Object composer, Object changed) {
        // The raw Object arguments are cast, so anything other than a Composer and an Integer
        // throws ClassCastException; changedFlags is passed alongside the per-call changed value
        // and is not replaced by it.
        return DefaultTopLevelListFactory.cardListContent(this.host, this.items, this.model, this.elevation, this.onClick, this.itemContent, this.itemHeader, this.changedFlags, (Composer)composer, (Integer)changed);
    }

}
