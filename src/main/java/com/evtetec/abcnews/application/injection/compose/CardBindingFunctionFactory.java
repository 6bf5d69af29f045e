/*
 * Supplies a two-argument function from ComposeModule.provideApplyStyle that takes a WebView2 ad
 * card and a ScrollableWebBinding and returns Unit. No providers are needed, so get only forwards
 * to the static method.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.card.Card2;
import com.evtetec.prism.cards.databinding.ScrollableWebBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardBindingFunctionFactory implements Factory<Function2<Card2.AdCard.WebView2, ScrollableWebBinding, Unit>> {
    private final ComposeModule module;

    public CardBindingFunctionFactory(ComposeModule module) {
        this.module = module;
    }

    public static CardBindingFunctionFactory create(ComposeModule module) {
        return new CardBindingFunctionFactory(module);
    }

    /**
     * A null function throws NullPointerException. The function is not stored here, so each call
     * asks the module again.
     */
    public static Function2<Card2.AdCard.WebView2, ScrollableWebBinding, Unit> provideCardBindingFunction(ComposeModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideApplyStyle());
    }

    @Override
    public Function2<Card2.AdCard.WebView2, ScrollableWebBinding, Unit> get() {
        return provideCardBindingFunction(this.module);
    }
}
