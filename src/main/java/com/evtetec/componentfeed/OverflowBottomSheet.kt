/*
 * Shows a bottom sheet dialog whose title, loading flag and item list come from its arguments
 * Bundle. onViewCreated binds the view and sets up the RecyclerView, then either shows the
 * progress image or maps the items into adapter items. Callers that opened it in the loading state
 * push items later through showItems. Card selections flow out through the adapter's events.
 * Dismissal, cancel and hidden or collapsed sheet states each emit Dismissed on one shared
 * subject, with no de-duplication between these paths.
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
import com.evtetec.componentfeed.overflow.OverflowComponentDetail
import com.evtetec.componentfeed.overflow.bindOverflowAdapter
import com.evtetec.componentfeed.overflow.createOverflowCardLayout
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentLayout
import com.evtetec.ui.widgets.bottomsheet.ConfigurableBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.google.android.material.R as MaterialR

/**
 * Bottom sheet that renders a list of [OverflowComponentDetail] entries as cards.
 */
class OverflowBottomSheet : ConfigurableBottomSheetDialog() {

    override fun getWidthRes(): Int = R.dimen.component_feed_dialog_width

    /**
     * A PublishSubject delivers only events sent after a subscriber attaches, so observeActions
     * must be subscribed before the sheet can close.
     */
    private val actionSubject = PublishSubject.create<ComponentFeedEffect>()
    /**
     * Created with the fragment rather than the view, so observeOverflowSelections can be
     * subscribed right after construction.
     */
    private val adapter = PrefetchingAdapter<Component<*>, ComponentAction>(1, emptySet(), ComponentDiffCallback())

    /**
     * Assigned in onViewCreated; showItems and showLoading read it, so calling showItems before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComponentFeedBinding

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.component_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ComponentFeedBinding.bind(view)

        // A missing Bundle or title leaves the text null.
        binding.titleView.text = arguments?.getString("ARGUMENT_OVERFLOW_TITLE")

        initializeRecyclerView()

        // Defaults to false when the key or the whole Bundle is absent, so a sheet without
        // arguments takes the item path.
        val isLoading = arguments?.getBoolean("ARGUMENT_OVERFLOW_LOADING", false) ?: false
        if (isLoading) {
            showLoading()
        } else {
            loadItemsFromArguments()
        }
    }

    private fun loadItemsFromArguments() {
        // API 33 added the typed getParcelableArrayList overload; older versions need the
        // deprecated generic one.
        val overflowItems = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList("ARGUMENT_OVERFLOW_ITEM_LIST", OverflowComponentDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList<OverflowComponentDetail>("ARGUMENT_OVERFLOW_ITEM_LIST")
            }
        }
        // A null Bundle or missing list becomes an empty list, which still hides the progress
        // image and shows no cards.
        showItems(overflowItems ?: emptyList())
    }

    /**
     * hide() keeps callers from casting the stream back to a subject and pushing events into it.
     */
    fun observeOverflowSelections(): Observable<ComponentAction> = adapter.events.hide()

    fun observeActions(): Observable<ComponentFeedEffect> = actionSubject.hide()

    /**
     * Emits after super.dismiss, so subscribers see Dismissed once the dialog has begun closing.
     */
    override fun dismiss() {
        super.dismiss()
        actionSubject.onNext(ComponentFeedEffect.Dismissed)
    }

    /**
     * Covers back press and outside touches, which cancel without going through this class's
     * dismiss override.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        actionSubject.onNext(ComponentFeedEffect.Dismissed)
    }

    /**
     * Swaps visibility back from the loading state and submits the new list, which the adapter
     * diffs against the current one.
     */
    fun showItems(overflowItems: List<OverflowComponentDetail>) {
        binding.overflowRecyclerView.makeVisible()
        binding.progressBarImageView.makeGone()

        // One card layout is built per call and shared by every component in the list.
        val overflowAdapterItems = overflowItems.toAdapterItems(createOverflowCardLayout())
        adapter.submitList(overflowAdapterItems)
    }

    private fun showLoading() {
        binding.overflowRecyclerView.makeGone()
        binding.progressBarImageView.makeVisible()
    }

    /**
     * Wraps each detail in a Component using the shared layout and binds it to this sheet's
     * adapter, keeping input order; empty input gives an empty list.
     */
    private fun List<OverflowComponentDetail>.toAdapterItems(
        overflowComponentLayout: ComponentLayout<OverflowComponentDetail>
    ): List<AdapterItem<Component<OverflowComponentDetail>, ComponentAction, ComponentViewHolder<OverflowComponentDetail>>> {
        return map { item ->
            val component = Component(
                overflowComponentLayout,
                ComponentData.StandardComponentData(item)
            )
            component.bindOverflowAdapter(adapter)
        }
    }

    private fun initializeRecyclerView() {
        binding.overflowRecyclerView.apply {
            // Inside apply the plain name would resolve to the RecyclerView's own adapter
            // property, so the qualified this picks the fragment's field.
            adapter = this@OverflowBottomSheet.adapter
            setHasFixedSize(true)
            addItemDecoration(SectionSpacingDecoration(resources.getDimension(R.dimen.space_txsmall).toInt()))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .also { dialog ->
                dialog.setOnShowListener {
                    // Looked up on show because the Material container exists only once the
                    // dialog's content is installed; if it is not found, no callback is added.
                    val containerBottomSheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
                    containerBottomSheet?.let { container ->
                        val behavior = BottomSheetBehavior.from(container)
                        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    // Collapsed is treated as closed too, so the sheet dropping to
                                    // its peek height also emits Dismissed.
                                    BottomSheetBehavior.STATE_HIDDEN,
                                    BottomSheetBehavior.STATE_COLLAPSED -> actionSubject.onNext(ComponentFeedEffect.Dismissed)
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                // no-op
                            }
                        })
                    }
                }
                // Runs when the dialog is created, before it is shown; the true flag animates the
                // change if the sheet is already laid out.
                dialog.behavior.setPeekHeight(dialog.context.resources.getDimensionPixelSize(R.dimen.space_mlarge), true)
            }
    }
}

/**
 * Creates the sheet with the arguments it reads in onViewCreated: the title, whether it opens in
 * the loading state, and the items to show otherwise.
 */
fun createOverflowBottomSheet(
    title: String,
    loading: Boolean,
    items: List<OverflowComponentDetail>
): OverflowBottomSheet = OverflowBottomSheet().apply {
    // Keys must match those read in onViewCreated and loadItemsFromArguments, or the sheet falls
    // back to its defaults.
    arguments = bundleOf(
        "ARGUMENT_OVERFLOW_TITLE" to title,
        "ARGUMENT_OVERFLOW_LOADING" to loading,
        "ARGUMENT_OVERFLOW_ITEM_LIST" to ArrayList(items),
    )
}
