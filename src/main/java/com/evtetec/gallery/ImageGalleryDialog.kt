/*
 * Shows a grid of photo cards in a full-height bottom sheet and reports which photo was tapped.
 * The host must call setAdapters before showPhotos, because showPhotos reads adapterDelegate and
 * gridAdapter. bindGrid runs from both onCreateView and showPhotos, so the grid is wired whichever
 * of the two comes last. Card taps pass through eventSubject and become MoveTo actions.
 * selectedImageEvents merges these with the Load action that each dismissal emits.
 */
package com.evtetec.gallery

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.databinding.GalleryListBinding
import com.evtetec.gallery.view.GalleryCardView
import com.evtetec.gallery.view.GalleryAction
import com.evtetec.pinwheel.adapter.CardListAdapter
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.evtetec.pinwheel.view.ItemOffsetDecoration
import com.evtetec.ui.widgets.bottomsheet.ConfigurableBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ImageGalleryDialog : ConfigurableBottomSheetDialog() {

    @DimenRes
    override fun getWidthRes(): Int = DimenIds.sheetWidth

    /**
     * Cleared in onDestroyView so the dialog does not keep the view after it is gone. bindGrid
     * does nothing while this is null.
     */
    private var binding: GalleryListBinding? = null
    private lateinit var adapterDelegate: ClassKeyedAdapterDelegate

    /**
     * These subjects live as long as the fragment, so subscribers to selectedImageEvents keep
     * receiving events when the view is recreated.
     */
    private val eventSubject = PublishSubject.create<Event>()
    private val selectionSubject = PublishSubject.create<GalleryAction>()
    /**
     * Holds the one live subscription to the adapter's card events. It is disposed before each new
     * subscription and in onDestroyView.
     */
    private var cardEventDisposable: Disposable? = null

    private lateinit var items: List<PinwheelDataItem<GalleryPhotoCardData>>
    private lateinit var gridAdapter: CardListAdapter

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            StyleIds.bottomSheetDialogStyle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits until the dialog is shown, so the sheet container can be found and
        // resized.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GalleryListBinding.inflate(inflater, container, false)
        val columns = resources.getInteger(ThemeIds.gridColumns)
        binding!!.list.apply {
            layoutManager = GridLayoutManager(this@ImageGalleryDialog.context, columns)
            addItemDecoration(
                ItemOffsetDecoration(
                    requireContext(), DimenIds.gridItemOffset))
        }

        bindGrid()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cardEventDisposable?.dispose()
        cardEventDisposable = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Load is emitted on every dismissal, including the one that a card tap triggers.
        selectionSubject.onNext(GalleryAction.Load)
        super.onDismiss(dialog)
    }

    fun setAdapters(gridAdapter: CardListAdapter, adapterDelegate: ClassKeyedAdapterDelegate) {
        // Only the first pair of adapters is kept, and later calls are ignored.
        if (!::gridAdapter.isInitialized) {
            this.gridAdapter = gridAdapter
            this.adapterDelegate = adapterDelegate
        }
    }

    // region Events

    fun showPhotos(title: String, photoList: List<PinwheelDataItem<GalleryPhotoCardData>>) {
        this.title = title
        // Each item keeps its data, but its renderer is replaced with the GalleryCardView adapter
        // from the delegate.
        this.items = photoList.map { PinwheelDataItem(it.data, adapterDelegate.getItemAdapter(GalleryCardView::class.java) as GalleryCardView) }
        // If the view does not exist yet, this does nothing, and onCreateView binds the title and
        // adapter later.
        bindGrid()
        gridAdapter.submitList(items)
    }

    fun selectedImageEvents(): Observable<GalleryAction> = eventSubject
        .ofType(Event.CardTappedEvent::class.java)
        .map { selectedImageEventBuilder(it) }
        .mergeWith(selectionSubject.hide())

    // endregion

    /**
     * @return a MoveTo action for the touched slide.
     */
    private fun selectedImageEventBuilder(event: Event.CardTappedEvent<*>): GalleryAction {
        val tappedData = event.data as GalleryPhotoCardData
        // Looks up the tapped card by data equality, which compares the wrapped entity. Tapping
        // the third photo gives index 2, and -1 results if no item matches.
        val index = items.indexOfFirst { it.data == tappedData }
        dismiss()
        return GalleryAction.MoveTo(index)
    }

    private fun bindGrid() {
        binding?.let { binding ->
            if (::gridAdapter.isInitialized) {
                binding.label.text = title
                with(binding.list) {
                    adapter = gridAdapter
                    // Disposing first keeps repeated bindGrid calls from delivering each tap more
                    // than once. An adapter error terminates eventSubject.
                    cardEventDisposable?.dispose()
                    cardEventDisposable = gridAdapter.onCardEvent.subscribe(
                        { eventSubject.onNext(it) },
                        { eventSubject.onError(it) })
                }
            }
        }
    }

    /**
     * Set the BottomSheetDialogFragment to full height.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        with (dialogInterface as BottomSheetDialog) {
            val bottomSheet =
                findViewById<View>(ViewIds.bottomSheet) as FrameLayout

            bottomSheet.apply {
                BottomSheetBehavior.from(this).apply {
                    val params = bottomSheet.layoutParams
                    // MATCH_PARENT height lets the expanded state fill the screen instead of
                    // stopping at the content height.
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = params
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
