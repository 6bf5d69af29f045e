/*
 * Sets view text, visibility and accessibility info. The text setters share one path: the view is
 * made VISIBLE only for non-blank text and GONE otherwise, then the text is assigned, and
 * visibleBlock runs only if the view ended up VISIBLE. The accessibility helpers install an
 * AccessibilityDelegateCompat that edits node info as it is built. Each call replaces the view's
 * delegate, so these helpers do not combine.
 */
package com.evtetec.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.evtetec.widget.styleabletext.StylingInfo
import com.jakewharton.rxbinding3.view.clicks
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("SwitchIntDef")
fun View.applyAccessibilityHeading() {
    // From P the platform flag is used; below P a delegate marks each built node as a heading.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        isAccessibilityHeading = true
    } else {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    info.isHeading = true
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            },
        )
    }
}

fun TextView.setTextAndVisibility(
    newText: CharSequence?,
    visibleBlock: (() -> Unit)? = null,
) {
    // Null or whitespace-only text hides the view, but the text is still assigned.
    setVisibilityWithCallback(!newText.isNullOrBlank())
    text = newText
    if (isVisible()) {
        visibleBlock?.invoke()
    }
}

fun ExpandableTextView.setExpandableTextAndVisibility(
    newText: CharSequence?,
    textStyles: List<StylingInfo> = emptyList(),
    visibleBlock: (() -> Unit)? = null,
) {
    setVisibilityWithCallback(!newText.isNullOrBlank())
    setText(newText.toString(), textStyles)
    if (isVisible()) {
        visibleBlock?.invoke()
    }
}

fun TextView.setTextAndReplaceSeparators(
    newText: CharSequence?,
    separator: String,
    visibleBlock: (() -> Unit)? = null,
) {
    setVisibilityWithCallback(!newText.isNullOrBlank())
    text = newText
    if (isVisible()) {
        visibleBlock?.invoke()
    }
    // The swap is posted so that lineCount is read after layout can run. If the text then wraps,
    // every separator becomes a line break, so "A | B" with separator " | " becomes two lines.
    post { replaceSeparatorIfMultiline(separator) }
}

private fun TextView.replaceSeparatorIfMultiline(separator: String) {
    if (lineCount > 1) {
        // toString drops any spans the text carried.
        text = text.toString().replace(separator, "\n")
    }
}

fun View.throttleClicks(
    time: Long = 500L,
    timeUnit: TimeUnit = defaultThrottleUnit,
): io.reactivex.Observable<Unit> = clicks().throttleFirst(time, timeUnit)

private val defaultThrottleUnit: TimeUnit = TimeUnit.MILLISECONDS

fun View.isVisible(): Boolean = visibility == View.VISIBLE
fun View.makeGone() {
    visibility = View.GONE
}
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun ImageView.setImageUrlOrHide(
    url: String?,
    load: () -> Unit,
) {
    // load is not given the url, so it must capture it; load runs before the view is shown.
    if (url.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        load()
        visibility = View.VISIBLE
    }
}

fun View.setAccessibilityClickLabel(label: CharSequence) {
    // The click action now announces label, and the command is null.
    ViewCompat.replaceAccessibilityAction(
        this,
        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
        label,
        null,
    )
}

/**
 * Drops the custom label of the click action, so the default announcement is used again.
 */
fun View.clearAccessibilityClickLabel() {
    ViewCompat.replaceAccessibilityAction(
        this,
        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
        null,
        null,
    )
}

fun View.setCheckableAccessibility(
    checkable: Boolean,
    label: CharSequence?,
) {
    // The node is always checkable; the checkable argument sets only the checked state.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                // super runs first, so the fields set after it override default initialization.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = checkable
                info.contentDescription = label
            }
        },
    )
}

fun View.setFormattedContentDescription(
    format: String,
    vararg args: String,
) {
    // Formatting follows the default locale; fewer args than placeholders throws
    // MissingFormatArgumentException.
    contentDescription = String.format(Locale.getDefault(), format, *args)
}

/**
 * The default description is read once at this call and captured, so later contentDescription
 * changes are not reported.
 */
fun View.setButtonAccessibility(description: CharSequence? = contentDescription) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Button's class name makes services announce the view as a button.
                info.className = Button::class.java.name
                info.isClickable = true
                info.contentDescription = description
            }
        },
    )
}

fun View.setRoleAccessibility(
    role: String,
    description: CharSequence? = contentDescription,
) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = role
                info.isClickable = true
                info.contentDescription = description
            }
        },
    )
}

fun View.setEmptyRoleDescription() {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                // Unlike setRoleAccessibility, this leaves the node's content description as super
                // initialized it.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = " " // blank role description
                info.isClickable = true
            }
        },
    )
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}
/**
 * onShow runs only after showing; hiding uses GONE, so the view takes no layout space.
 */
fun View.setVisibilityWithCallback(
    show: Boolean,
    onShow: () -> Unit = { },
) =
    if (show) {
        makeVisible()
        onShow()
    } else {
        makeGone()
    }
/**
 * INVISIBLE keeps the view's layout space.
 */
fun View.setVisibleOrInvisible(show: Boolean) =
    if (show) {
        makeVisible()
    } else {
        makeInvisible()
    }

/**
 * show defaults to non-empty text, so unlike setTextAndVisibility, whitespace-only text is shown.
 */
fun TextView.setTextOrHide(
    text: String?,
    show: Boolean = !text.isNullOrEmpty(),
) =
    if (show) {
        setText(text)
        makeVisible()
    } else {
        makeGone()
    }

fun Activity.showToast(
    @StringRes stringId: Int,
) {
    Toast.makeText(this, getString(stringId), Toast.LENGTH_LONG).show()
}

/**
 * Extension convenience function for getting the visible text of all <TextView> (or inheriting
 * components specified in the list. It will only return the text of the fields if, and only if,
 * the View.isVisible is true, and view.text is not null.
 */
fun Collection<TextView>.joinVisibleTexts(): String {
    val result = StringBuilder()
    // Only VISIBLE views with non-blank text count, in collection order. Each kept text gets ". "
    // appended and trim drops the final space, so "Name", "  " and a GONE "Age" give "Name.".
    this
        .mapNotNull {
            if (it.visibility == View.VISIBLE) it
            else null
        }.mapNotNull { it.text?.toString() }
        .filter { it.isNotBlank() }
        .forEach {
            result.append("$it. ")
        }
    return result.toString().trim()
}
