package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.CardHelper;
import com.evtetec.prism.card.CardPresenter;
import com.evtetec.prism.card.ComponentData;

import io.reactivex.s;

/**
 * Presenter whose release hands itself to CardHelper.prepare and whose detail loading goes to
 * CardStreams.load.
 */
public final class CardCallbacks implements CardPresenter {

    @Override
    public void release() {
        CardHelper.prepare(this);
    }

    @Override
    public final s loadDetails(ComponentData componentData) {
        return CardStreams.load(componentData);
    }
}
