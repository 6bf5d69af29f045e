/*
 * Shows a display ad for an ad-slot card inside the frame binding's container and returns a stream
 * that emits no actions. loadDetails builds a request from the card, asks the AdSource for a
 * display, and falls back to a NoOpAdDisplay when that load fails. The display is then shown in
 * the container, and disposing the stream releases it. Errors that reach doOnError hide the
 * container. Each subscription is added to a CompositeDisposable, which release() disposes.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.cuento.ad.display.AdDisplay
import com.evtetec.cuento.ad.display.AdSource
import com.evtetec.cuento.ad.display.NoOpAdDisplay
import com.evtetec.extension.rx.mergeWithNever
import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.extensions.makeGone
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.FrameBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Card presenter that binds a display ad into the ad slot container and hides the container
 * if loading or showing the ad fails.
 */
class AdCardPresenter(
    view: View,
    private val adBinderSource: AdSource
) : CardPresenter<Card2.AdCard.AdSlotCard> {

    /**
     * Holds each loadDetails subscription so that release() can dispose them together. A
     * CompositeDisposable that is already disposed disposes anything added to it later right away.
     */
    private val disposables = CompositeDisposable()

    private val binding = FrameBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.AdSlotCard>): Observable<ComponentAction> {
        return adBinderSource.loadDisplay(cardData.detail.toDisplayAdRequest())
            .onErrorReturnItem(NoOpAdDisplay())
            .flatMapObservable(::showAd)
            .doOnError(::hideAdSlotOnError)
            .onErrorAndEmpty()
            .ignoreElements()
            .toObservable<ComponentAction>()
            .doOnSubscribe { disposables.add(it) }
    }

    /**
     * Disposing the stream this returns calls binder.release(), so the display lives only as long
     * as the card's subscription.
     */
    private fun showAd(binder: AdDisplay): Observable<Any> {
        return binder.showAd(binding.container)
            .mergeWithNever()
            .doOnDispose { binder.release() }
    }

    private fun hideAdSlotOnError(e: Throwable) {
        binding.container.makeGone()
    }

    override fun release() {
        disposables.dispose()
    }
}
