/*
 * Displays text that, when it overflows collapseMaxLines, is cut with a tappable ellipsis, and
 * shown in full with a trailing action label to collapse it again. setText stores the text and
 * styles, then onMeasure and every state change call updateViewState, which lays out the text at
 * the available width, ellipsizes it and appends the clickable, bold toggle label through
 * applyExpandSpans. Tapping that label flips the collapse state, and the state setter emits an
 * ExpandableTextEvent and renders again. With enableExpandableBehavior off, refreshText shows the
 * text and styles as given.
 */
package com.evtetec.widget.expandabletext

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.evtetec.prism.R.styleable
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle
import com.evtetec.widget.styleabletext.setStyledText
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Basic styleable TextView to handle expandable text.
 *
 * By default, expandable behavior is enabled. When set to `false`, configured text and styling
 * will be simply applied instead of being checked against max lines.
 */
open class ExpandableTextView(
    context: Context,
    attrs: AttributeSet?
) : MaterialTextView(context, attrs) {
    var enableExpandableBehavior = true
    private var displayText: String = " "
    private var ellipsisText: String = "…"
    private var actionText: String = " "
    var collapseMaxLines: Int = 2
    private var collapseState: CollapseState = CollapseState.COLLAPSED
    val expandableTextViewEvent: Subject<ExpandableTextEvent> = PublishSubject.create()
    private var textStyles: List<StylingInfo> = listOf()

    init {
        attrs?.run {
            context.theme.obtainStyledAttributes(
                this,
                styleable.ExpandableTextView, 0, 0
            ).run {
                // A missing ellipsis attribute keeps the "…" default, but a missing action text
                // becomes an empty string.
                ellipsisText = getString(styleable.ExpandableTextView_ellipsis_text) ?: ellipsisText
                actionText = getString(styleable.ExpandableTextView_action_text) ?: ""
                collapseMaxLines = getInteger(styleable.ExpandableTextView_collapse_maxLines, 2)

                recycle()
            }
        }
    }

    /**
     * The +1 skips the space placed between the text and the label, so the bold range covers
     * exactly the label.
     */
    private fun createBoldStyle(startIndex: Int, length: Int) = StylingInfo(
        styling = Styling.TextStyle(TypefaceStyle.BOLD),
        startIndex = startIndex + 1,
        length = length
    )

    /**
     * Sums the widths of the laid-out lines and subtracts the width of " " plus the ellipsis, so
     * the label fits after the cut text; for example, two 300px lines and a 20px label leave
     * 580px.
     */
    private fun ellipsizeText(staticLayout: StaticLayout): CharSequence {
        val lineWidths = (0 until staticLayout.lineCount).sumOf {
            staticLayout.getLineWidth(it).toInt()
        }
        // Subtract the width needed by the expand label and min one character before ellipsizing.
        val textWidth = lineWidths.toFloat() - paint.measureText(" $ellipsisText")

        // Ellipsize the text to fit into the measured lines.
        return TextUtils.ellipsize(displayText, paint, textWidth, ellipsize)
    }

    private fun createStaticLayout(screenWidth: Int): StaticLayout {
        return StaticLayout.Builder.obtain(displayText, 0, displayText.length, paint, screenWidth)
            .setMaxLines(collapseMaxLines)
            .setIncludePad(false)
            .setEllipsize(ellipsize)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    }

    protected val clickStyling: Styling.Clickable = Styling.Clickable(
        enableUnderline = false,
        onClick = ::onToggleClicked
    )

    /**
     * Bound to the toggle label through clickStyling, so a tap on the ellipsis expands and a tap
     * on the action text collapses.
     */
    private fun onToggleClicked(view: View) {
        when (collapseState) {
            CollapseState.COLLAPSED -> expand()
            CollapseState.EXPANDED -> collapse()
        }
    }

    /**
     * Sets the text to be displayed along with text styling information.
     */
    fun setText(text: String, textStyles: List<StylingInfo> = listOf()) {
        displayText = text
        this.textStyles = textStyles

        if (enableExpandableBehavior) {
            updateViewState(measuredWidth)
        } else {
            refreshText()
        }

        // The content description is always the full text, even while the view shows it cut.
        contentDescription = text
    }

    private var currentCollapseState: CollapseState
        get() = collapseState
        set(value) {
            // Emit the matching event for UI updates
            when (value) {
                // The event is emitted before the state is stored, and it is emitted even when the
                // state did not change; observeEvents drops such repeats.
                CollapseState.COLLAPSED -> expandableTextViewEvent.onNext(ExpandableTextEvent.Collapsed)
                CollapseState.EXPANDED -> expandableTextViewEvent.onNext(ExpandableTextEvent.Expanded)
            }
            collapseState = value
            if (enableExpandableBehavior) {
                updateViewState(measuredWidth)
            }
        }

    /**
     * Collapses this [TextView] programmatically.
     */
    fun collapse() {
        currentCollapseState = CollapseState.COLLAPSED
    }

    /**
     * Returns an [Observable] representing an [ExpandableTextEvent] when the [ExpandableTextView]
     * is set to a collapsed or expanded state.
     */
    fun observeEvents(): Observable<ExpandableTextEvent> = expandableTextViewEvent.hide().distinctUntilChanged()

    /**
     * Expands this [ExpandableTextView] programmatically.
     */
    fun expand() {
        currentCollapseState = CollapseState.EXPANDED
    }

    /**
     * Builds text + " " + label, makes the label clickable and bold, and keeps only those caller
     * styles that start inside the shown text.
     */
    private fun applyExpandSpans(displayText: String, actionText: String) {
        val wholeText = StringBuilder(displayText).append(" ").append(actionText)

        val link = StylingInfo(
            styling = clickStyling,
            startIndex = displayText.length + 1,
            length = actionText.length
        )

        val styles = textStyles.asSequence()
            .filter { it.startIndex < displayText.length }
            .map { content ->
                val overlap = content.startIndex + content.length - displayText.length

                // For example, with 10 shown characters a style starting at 8 with length 5
                // overlaps by 3 and is cut to length 2.
                if (overlap > 0) {
                    // If the style spans beyond this view's displayed text length
                    // this will truncate the style at the end of the string
                    content.copy(length = content.length - overlap)
                } else {
                    content
                }
            }
            .plus(link)
            .plus(createBoldStyle(displayText.length, actionText.length))
            .toList()

        setStyledText(wholeText.toString(), styles)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (enableExpandableBehavior) {
            // The spans are rebuilt before super.onMeasure so the measured height matches the cut
            // or full text.
            updateViewState(widthMeasureSpec)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun updateViewState(widthMeasureSpec: Int) {
        // Removes the horizontal compound padding from the measured size and clamps the result at
        // zero.
        val screenWidth = (MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight)
            .coerceAtLeast(0)
        val staticLayout = createStaticLayout(screenWidth)
        val ellipsizeText = ellipsizeText(staticLayout)

        // The text counts as overflowing when the layout's text differs from displayText; empty
        // text is always shown plainly.
        if (staticLayout.text.toString() != displayText && displayText.isNotEmpty()) {
            // Text does not fit
            when (currentCollapseState) {
                CollapseState.COLLAPSED -> { //Collapsed
                    applyExpandSpans(ellipsizeText.toString(), ellipsisText)
                }
                CollapseState.EXPANDED -> { //Expanded
                    applyExpandSpans(displayText, actionText)
                }
            }
        } else {
            refreshText()
        }
    }

    fun refreshText() {
        // Without styles, the string is set through the base TextView, skipping span handling.
        if (textStyles.isEmpty()) {
            super.setText(displayText)
        } else {
            setStyledText(displayText, textStyles)
        }
    }

    enum class CollapseState {
        EXPANDED,
        COLLAPSED
    }
}
