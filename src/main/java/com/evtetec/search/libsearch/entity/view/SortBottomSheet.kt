/*
 * Shows a bottom sheet of sort options with rounded top corners, reading its title, selected
 * option and option list from fragment arguments. onViewCreated adds one SortItemView per option
 * to the binding's right container. Tapping an option emits ApplySortSelection and dismisses the
 * sheet, and every dismissal emits SheetDismissed. Both reach callers through getActionStream, so
 * a tap yields ApplySortSelection followed by SheetDismissed.
 */
package com.evtetec.search.libsearch.entity.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.search.libsearch.SearchDrawableIds
import com.evtetec.search.libsearch.SearchStringIds
import com.evtetec.search.libsearch.databinding.ItemSectionBinding
import com.evtetec.search.libsearch.entity.data.SortItemView
import com.evtetec.ui.widgets.bottomsheet.ConfigurableBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class SortBottomSheet : ConfigurableBottomSheetDialog() {

    /**
     * Non-null only between onCreateView and onDestroyView; helpers return early when it is null.
     */
    private var binding: ItemSectionBinding? = null

    /**
     * A PublishSubject delivers only events emitted after subscription, so getActionStream must be
     * subscribed before the user taps an option.
     */
    private val actionSubject = PublishSubject.create<SortIntent>()

    /**
     * Kept apart from actionSubject and merged with it in getActionStream.
     */
    private val dismissSubject = PublishSubject.create<SortIntent>()

    override fun getWidthRes(): Int {
        return SearchDrawableIds.sheetWidth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, SearchStringIds.sheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass returning a BottomSheetDialog; any other Dialog type
        // would throw ClassCastException.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Rounding is deferred to the show callback, when the dialog's content views, including
        // the bottom sheet container, can be looked up.
        dialog.setOnShowListener { di -> onShowCallback(dialog, di) }
        return dialog
    }

    private fun applyRoundedBackground(dialog: BottomSheetDialog) {
        val appContext = dialog.context
        // The dimension is read in pixels and used for both top corners; the bottom corners keep
        // the default square shape.
        val maxCornerSize = appContext.resources.getDimension(SearchDrawableIds.maxCornerSize)
        // If the Material bottom sheet container is not found, its background is left unchanged.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            background =
                MaterialShapeDrawable(
                    ShapeAppearanceModel.builder().setTopLeftCorner(0, maxCornerSize)
                        .setTopRightCorner(0, maxCornerSize).build()
                )
        }
    }

    private fun onShowCallback(
        bottomSheetDialog: BottomSheetDialog,
        di: DialogInterface
    ) {
        applyRoundedBackground(bottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemSectionBinding.inflate(inflater, container, false)
        // The assertion holds because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references once its view is destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether triggered by an item tap or by the user closing the
        // sheet.
        dismissSubject.onNext(SortIntent.SheetDismissed)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Without a binding or arguments the method returns, leaving the layout with only its
        // default content.
        with(binding ?: return) {
            val arguments = arguments ?: return
            // The title argument is a string resource id, resolved here with getString.
            titleText.text = getString(arguments.getInt("ARGUMENT_FRAGMENT_ENTITY_SORT_TITLE"))
            val sortItems: ArrayList<EntitySortItem>?
            val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(
                    "ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM",
                    EntitySortItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<EntitySortItem>("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM")
            }
            // Without a selected item no options are added, since each row is bound against the
            // selection.
            if (selectedItem != null) {
                sortItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelableArrayList(
                        "ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS",
                        EntitySortItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelableArrayList<EntitySortItem>("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS")
                }
                // A missing list adds nothing; rows are added in list order.
                sortItems?.forEach { sortItem ->
                    addSortItemView(sortItem, selectedItem)
                }
            }
        }
    }

    private fun addSortItemView(
        sortItem: EntitySortItem,
        selectedItem: EntitySortItem
    ) {
        with(binding ?: return) {
            // StringHelper is built from the Application, while the row inflater uses the
            // fragment's context.
            val themedContext = requireActivity().application
            val dsHelper = StringHelper(themedContext)
            // bind receives both the option and the current selection and returns the row view to
            // insert.
            val view = SortItemView(
                stringHelper = dsHelper,
                inflater = LayoutInflater.from(requireContext()),
                rootView = root
            ).bind(sortItem, selectedItem)
            // Rows are appended, so for options A, B, C the container shows A, B, C from first to
            // last.
            rightContainer.addView(view)
            view.setOnClickListener { onSortItemClicked(sortItem, it) }
        }
    }

    private fun onSortItemClicked(
        sortItem: EntitySortItem,
        view: View
    ) {
        // The selection is emitted before dismiss, so subscribers see ApplySortSelection ahead of
        // the SheetDismissed that onDismiss sends.
        actionSubject.onNext(SortIntent.ApplySortSelection(sortItem))
        dismiss()
    }

    fun getActionStream(): Observable<SortIntent> {
        // hide stops callers from casting the stream back to a subject and emitting into it; tap
        // and dismiss events arrive interleaved as they occur.
        return actionSubject.mergeWith(dismissSubject).hide()
    }
}
