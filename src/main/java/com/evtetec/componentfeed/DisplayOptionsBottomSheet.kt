/*
 * Shows a list of display options as cards in a bottom sheet. createDisplayOptionsBottomSheet
 * stores the options in the fragment arguments; when the view is created they are read back and
 * passed to updateItems, which wraps each one in a card component and submits the list to the
 * adapter. Taps come out of the adapter's event stream, and closing the sheet pushes a Dismissed
 * effect onto a subject. Build the sheet through the factory so the arguments exist before
 * onViewCreated runs.
 */
package com.evtetec.componentfeed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.componentfeed.data.ComponentFeedEffect
import com.evtetec.componentfeed.databinding.ComponentFeedBinding
import com.evtetec.componentfeed.displayOptions.DisplayOptionItem
import com.evtetec.componentfeed.displayOptions.createCardAdapter
import com.evtetec.componentfeed.displayOptions.createCardLayout
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.ui.widgets.bottomsheet.ConfigurableBottomSheetDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Bottom sheet listing the display options (list, grid) of a feed as cards, built like
 * [OverflowBottomSheet]: a tapped option is reported on [actions], a close on [results].
 */
class DisplayOptionsBottomSheet : ConfigurableBottomSheetDialog() {

    override fun getWidthRes(): Int = R.dimen.component_feed_dialog_width

    /**
     * A PublishSubject only reaches current subscribers, so results() must be subscribed before
     * the sheet can close or the Dismissed effect is lost.
     */
    private val resultSubject = PublishSubject.create<ComponentFeedEffect>()
    /**
     * Created with the sheet rather than with its view, so actions() can be subscribed to before
     * onViewCreated.
     */
    private val adapter = PrefetchingAdapter<Component<*>, ComponentAction>(1, emptySet(), ComponentDiffCallback())

    private lateinit var binding: ComponentFeedBinding

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.component_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ComponentFeedBinding.bind(view)
        binding.overflowRecyclerView.adapter = adapter
        binding.overflowRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Android 13 (TIRAMISU) added the typed getParcelableArrayList; older versions only offer
        // the deprecated untyped overload.
        val items = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList(ARGUMENT_DISPLAY_OPTION_ITEM_LIST, DisplayOptionItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList<DisplayOptionItem>(ARGUMENT_DISPLAY_OPTION_ITEM_LIST)
            }
        }
        // Missing arguments or a missing key give an empty sheet rather than a crash.
        updateItems(items ?: emptyList())
    }

    fun actions(): Observable<ComponentAction> = adapter.events.hide()

    fun results(): Observable<ComponentFeedEffect> = resultSubject.hide()

    fun updateItems(items: List<DisplayOptionItem>) {
        val layout = createCardLayout()
        // All options share the one layout from createCardLayout, and each call replaces the whole
        // list the sheet shows.
        adapter.submitList(items.map { Component(layout, ComponentData.StandardComponentData(it)).createCardAdapter(adapter) })
    }

    override fun dismiss() {
        super.dismiss()
        resultSubject.onNext(ComponentFeedEffect.Dismissed)
    }

    /**
     * A cancel and a dismiss from code report the same Dismissed effect, so subscribers cannot
     * tell them apart.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resultSubject.onNext(ComponentFeedEffect.Dismissed)
    }
}

private const val ARGUMENT_DISPLAY_OPTION_ITEM_LIST = "ARGUMENT_DISPLAY_OPTION_ITEM_LIST"

fun createDisplayOptionsBottomSheet(items: List<DisplayOptionItem>): DisplayOptionsBottomSheet =
    DisplayOptionsBottomSheet().apply {
        arguments = bundleOf(ARGUMENT_DISPLAY_OPTION_ITEM_LIST to ArrayList(items))
    }
