/*
 * Renders a list row that hosts a paywall fragment inside the row's frame layout. Each bind swaps
 * the view's attach listener so that attaching shows the bound content's fragment and detaching
 * removes it. The fragment is added synchronously under one shared tag, and removal finds it again
 * by that tag.
 */
package com.evtetec.settings.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.evtetec.commerce.container.newInstance
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.libCommerce.databinding.CardFragmentBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.data.PaywallContent
import io.reactivex.subjects.PublishSubject
import java.util.WeakHashMap

private const val PAYWALL_FRAGMENT_TAG = "PAYWALL_FRAGMENT_TAG"

class FragmentRowAdapter(private val fragmentManager: FragmentManager) :
    BindingPinwheelItem<PaywallContent>() {

    override fun getLayoutId(): Int = com.evtetec.libCommerce.R.layout.card_fragment

    val isEnabled: Boolean = false

    /**
     * Listeners are keyed weakly by view, so entries for discarded views can be collected.
     */
    private val attachListeners = WeakHashMap<View, View.OnAttachStateChangeListener>()

    override fun createBinding(view: View): CardFragmentBinding {
        return CardFragmentBinding.bind(view)
    }

    override fun bindView(
        viewBinder: ViewBinding,
        data: PaywallContent,
        cardCardEvent: PublishSubject<Event>
    ) {
        require(viewBinder is CardFragmentBinding)
        val cardFragment = viewBinder.cardFragment
        // A recycled view first loses its old listener, so it never runs callbacks for earlier
        // data.
        attachListeners.remove(cardFragment)?.let { cardFragment.removeOnAttachStateChangeListener(it) }
        // Constructing the listener can attach the fragment at once if the view is already
        // attached, before the listener is registered.
        val listener = FragmentAttachListener(
            cardFragment,
            attachFragment = { attachFragment(data, cardFragment) },
            removeFragment = { detachFragment() }
        )
        attachListeners[cardFragment] = listener
        cardFragment.addOnAttachStateChangeListener(listener)
    }

    private fun attachFragment(
        content: PaywallContent,
        layout: FrameLayout
    ) {
        showPaywall(content.commerceContainer, layout.id)
    }

    private fun detachFragment() {
        removeFragment()
    }

    private fun showPaywall(container: CommerceContainer?, fragmentContainerId: Int) {
        // A null container throws IllegalArgumentException, so content without a commerce
        // container cannot be shown.
        requireNotNull(container)

        // Replace swaps out any fragment already in this container. commitNow applies the change
        // before the method returns.
        fragmentManager.beginTransaction()
            .replace(
                fragmentContainerId,
                newInstance(container),
                PAYWALL_FRAGMENT_TAG
            )
            .commitNow()
    }

    /**
     * If no fragment has the tag, nothing happens. Allowing state loss lets removal run even after
     * the state has been saved.
     */
    private fun removeFragment() {
        val fragment = fragmentManager.findFragmentByTag(PAYWALL_FRAGMENT_TAG)
        fragment?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }
}
