/*
 * Applies a list of ranged stylings to a TextView's text. setStyledText first rewrites the
 * characters of each valid text-case range, then turns every other valid range into a span through
 * createSpan and sets the result as spannable text. Ranges are checked against the case-adjusted
 * text, and invalid ones are skipped without error.
 */
package com.evtetec.widget.styleabletext

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

fun TextView.setStyledText(text: CharSequence, stylingData: List<StylingInfo>) {
    var mutableText = text

    // divide into text case styling and other stylings
    val (textCaseStyling, otherStylings) = stylingData.partition {
        it.styling is Styling.TextCase
    }

    // Case changes run in list order, each on the previous result, so where ranges overlap the
    // last entry's case wins.
    textCaseStyling.forEach { textCase ->
        if (isValidRange(mutableText, textCase.startIndex, textCase.length)) {
            mutableText = applyTextCase(mutableText, textCase)
        }
    }

    // Counts all entries, case changes included; with none at all, the text is set without spans.
    val length = stylingData.size
    if (length == 0) return setText(mutableText, TextView.BufferType.SPANNABLE)
    // Up to nine entries use SpannableString and ten or more use SpannableStringBuilder. For
    // example, two case entries plus nine colours give a size of 11, so a builder is used.
    val spannableString: Spannable = when (length) {
        in 1..9 -> {
            SpannableString(mutableText)
        }
        else -> {
            SpannableStringBuilder(mutableText)
        }
    }

    // Exclusive-exclusive spans don't extend over text inserted at their edges.
    otherStylings.forEach { styling ->
        if (isValidRange(mutableText, styling.startIndex, styling.length)) {
            spannableString.setSpan(
                createSpan(styling.styling, this),
                styling.startIndex,
                styling.startIndex + styling.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(spannableString, TextView.BufferType.SPANNABLE)
}


/**
 * Upper- or lower-cases the range with Locale.ROOT, so the result doesn't depend on the device
 * locale, and returns a new sequence. The caller must validate the range first, because
 * subSequence throws on bad bounds.
 */
private fun applyTextCase(toBeUpdated: CharSequence, stylingInfo: StylingInfo): CharSequence {
    val replacement = if ((stylingInfo.styling as Styling.TextCase).case == TextCase.UPPERCASE) {
        toBeUpdated.subSequence(
            stylingInfo.startIndex,
            stylingInfo.startIndex + stylingInfo.length
        ).toString()
            .uppercase(Locale.ROOT)
    } else {
        toBeUpdated.subSequence(
            stylingInfo.startIndex,
            stylingInfo.startIndex + stylingInfo.length
        ).toString()
            .lowercase(Locale.ROOT)
    }
    return toBeUpdated.replaceRange(
        stylingInfo.startIndex,
        stylingInfo.startIndex + stylingInfo.length,
        replacement
    )
}

/**
 * True only for a non-empty range lying wholly inside text. For example, with text of length 5,
 * start 3 and length 2 passes (end 5), but length 3 fails.
 */
private fun isValidRange(text: CharSequence, start: Int, length: Int): Boolean {
    return length > 0 && start >= 0 && start < text.length && start + length <= text.length
}

/**
 * Maps one Styling to a span, with a branch for every sealed subclass. Clickable installs
 * LinkMovementMethod when the view has none, since a ClickableSpan receives taps only through a
 * movement method. A BulletPoint without a drawer gets the default circle.
 */
@SuppressLint("ResourceType")
private fun createSpan(styling: Styling, textView: TextView): Any = when (styling) {
    is Styling.Color -> {
        ForegroundColorSpan(styling.color)
    }

    is Styling.Clickable -> {
        if (textView.movementMethod == null) {
            textView.movementMethod = LinkMovementMethod()
        }
        LinkSpan(
            styling.linkColor,
            styling.enableUnderline,
            styling.bold
        ) { view -> styling.onClick(view) }
    }

    is Styling.TextCase -> {
        EmptySpan()
    }

    is Styling.BackgroundColor -> {
        BackgroundColorSpan(styling.color)
    }

    is Styling.Scale -> {
        RelativeSizeSpan(styling.factor)
    }

    is Styling.Font -> {
        // TypefaceSpan resolves to this package's class, because android.text.style.TypefaceSpan
        // isn't imported.
        TypefaceSpan(ResourcesCompat.getFont(textView.context, styling.font))
    }

    is Styling.Spacing -> {
        LetterSpacingSpan(styling.spacing)
    }

    is Styling.BulletPoint -> {
        if (styling.drawBullet != null) {
            CustomBulletSpan(styling.bulletColor, styling.gapWidth, styling.drawBullet)
        } else {
            CustomBulletSpan(styling.bulletColor, styling.gapWidth)
        }
    }

    is Styling.TextStyle -> {
        when (styling.typefaceStyle) {
            TypefaceStyle.ITALIC -> StyleSpan(Typeface.ITALIC)
            TypefaceStyle.BOLD -> StyleSpan(Typeface.BOLD)
            TypefaceStyle.STRIKE_THROUGH -> StrikethroughSpan()
            TypefaceStyle.UNDERLINE -> UnderlineSpan()
        }
    }

    is Styling.TextAppearance -> {
        TextAppearanceSpan(
            textView.context,
            styling.textAppearance
        )
    }
}
