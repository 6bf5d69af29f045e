/*
 * Shows a bottom sheet whose header and card list come from its arguments bundle, and exposes two
 * streams: card actions from the adapter and RelayEventBase.Idle whenever the sheet closes. On
 * creation the dialog gets a peek height, and once shown, a callback on the sheet behavior. Idle
 * is sent from dismiss(), from onCancel() and when the sheet goes hidden or collapsed. Several of
 * these paths can fire for the same close, so subscribers may receive Idle more than once. Items
 * are read in onViewCreated, turned into cards and submitted to the adapter, which the
 * RecyclerView shows vertically.
 */
package com.evtetec.media.video

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.media.video.databinding.VideoListBinding
import com.evtetec.media.video.model.VideoCardFactory
import com.evtetec.media.video.model.VideoPlayerOverflowComponent
import com.evtetec.media.video.relay.RelayEventBase
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.ui.widgets.bottomsheet.ConfigurableBottomSheetDialog
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OverflowBottomSheet : ConfigurableBottomSheetDialog() {
    /**
     * A PublishSubject keeps no past events, so a subscriber attached after a close does not see
     * that earlier Idle.
     */
    private val actionSubject = PublishSubject.create<RelayEventBase>()
    /**
     * Submitted lists are diffed with ComponentDiffCallback, so only changed cards are rebound.
     */
    private val cardAdapter = PrefetchingAdapter<Component<*>, ComponentAction>(1, emptySet(), ComponentDiffCallback())

    /**
     * hide() stops callers from casting the stream back to the subject and pushing events into it.
     */
    fun observeActions(): Observable<RelayEventBase> = actionSubject.hide()
    fun observeItemClicks(): Observable<ComponentAction> = cardAdapter.componentActions().hide()

    private fun emitDismissEvent() {
        actionSubject.onNext(RelayEventBase.Idle)
    }

    override val widthRes = VideoResourceIds.theme
    override val isExpanded = true

    private fun createBottomSheetDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The second argument animates the change if the sheet is already laid out.
            behavior.setPeekHeight(context.resources.getDimensionPixelSize(VideoResourceIds.peekHeight), true)
            // The behavior callback is attached only when the dialog is shown, because
            // setupBottomSheetBehavior looks up the sheet view inside the dialog at that point.
            setOnShowListener { setupBottomSheetBehavior() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return createBottomSheetDialog(savedInstanceState)
    }

    private fun BottomSheetDialog.setupBottomSheetBehavior() {
        // If the sheet view is not found, no callback is added, and Idle then comes only from
        // dismiss() and onCancel().
        findViewById<View>(R.id.design_bottom_sheet)?.run {
            val behavior = BottomSheetBehavior.from(this)
            behavior.addBottomSheetCallback(SheetStateCallback())
        }
    }

    inner class SheetStateCallback : BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, updatedState: Int) {
            // Collapsing is treated as closing, the same as hiding; other states send nothing.
            when (updatedState) {
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED -> emitDismissEvent()
            }
        }
    }

    override fun dismiss() {
        // super runs first so the dialog is already closing when subscribers get Idle.
        super.dismiss()
        emitDismissEvent()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        emitDismissEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(VideoLayoutIds.videoControlsLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        VideoListBinding.bind(view).apply {
            // A missing bundle or key leaves the header text null, which shows as empty.
            headerSubtitleText.text = arguments?.getString("ARGUMENT_OVERFLOW_TAGS")
            headerTitleText.text = arguments?.getString("ARGUMENT_OVERFLOW_TITLE")
            iconView.setOnClickListener(::onCloseClicked)
            setupRecyclerView(this)
        }

        loadOverflowItems()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun setupRecyclerView(binding: VideoListBinding) = with(binding.itemList) {
        adapter = cardAdapter
        setHasFixedSize(true)
        // getDimension returns a float and toInt() truncates it, so 12.7 px of spacing becomes 12.
        addItemDecoration(SectionSpacingDecoration(resources.getDimension(VideoResourceIds.spacing).toInt()))
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    @Suppress("DEPRECATION")
    private fun loadOverflowItems() {
        val items = when {
            // API 33 and later use the typed lookup; older versions fall back to the deprecated
            // one, and a missing list becomes an empty one.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getParcelableArrayList("ARGUMENT_OVERFLOW_ITEM_LIST", VideoPlayerOverflowComponent::class.java)
                    ?: listOf()
            }

            else -> arguments?.getParcelableArrayList<VideoPlayerOverflowComponent>("ARGUMENT_OVERFLOW_ITEM_LIST") ?: listOf()
        }
        // Each item is wrapped in a Component that shares one card definition and carries the item
        // as standard data, then converted together with cardAdapter.
        val cardList = items.map { item ->
            VideoCardFactory.toCardAdapter(
                Component(
                    componentDefinition = VideoCardFactory.cardDefinition(),
                    componentData = ComponentData.StandardComponentData(item)
                ),
                cardAdapter
            )
        }
        // An empty item list clears the adapter rather than leaving older cards on screen.
        cardAdapter.submitList(cardList)
    }
}
