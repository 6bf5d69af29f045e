/*
 * Implements CardPresenter by delegating release to the interface's DefaultImpls helper and
 * loading details through CardStreams.load, whose Observable is returned as is.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.CardPresenter;
import com.evtetec.prism.card.ComponentData;

import io.reactivex.Observable;

public final class CardCallbacks implements CardPresenter {

    @Override
    public void release() {
        CardPresenter.DefaultImpls.release(this);
    }

    @Override
    public final Observable loadDetails(ComponentData componentData) {
        return CardStreams.load(componentData);
    }
}
