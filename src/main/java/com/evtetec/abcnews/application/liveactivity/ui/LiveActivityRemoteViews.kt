/*
 * Fills a shared live activity layout's headline, title and description from an ElectionCard, and
 * subclasses attach extra views into its nested content area.
 */
package com.evtetec.abcnews.application.liveactivity.ui

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

open class LiveActivityRemoteViews<
        Data : ElectionCard
        >(
    packageName: String
) : RemoteViews(packageName, LayoutIds.liveActivity) {
    private fun showDescription(description: String) {
        setTextViewText(ViewIds.description, description)
        setViewVisibility(ViewIds.description, View.VISIBLE)
    }

    private fun showTitle(title: String) {
        setTextViewText(ViewIds.title, title)
        setViewVisibility(ViewIds.title, View.VISIBLE)
    }

    private fun showHeadline(title: String) {
        setTextViewText(ViewIds.headline, title)
        setViewVisibility(ViewIds.headline, View.VISIBLE)
    }

    // addView appends, so each call adds another child instead of replacing the last one.
    protected fun addNestedView(nestedView: RemoteViews) {
        addView(ViewIds.nestedContent, nestedView)
    }

    protected fun setContentView(contentView: RemoteViews) = addNestedView(contentView)

    protected fun bindCardData(data: Data) = bindData(data)

    // The context is unused here. Both bindCardData and this overload reach the one-argument
    // bindData, which subclasses may override.
    open fun bindData(data: Data, context: Context) = bindData(data)

    open fun bindData(data: Data) {
        showHeadline(data.title)
        // The card title goes to the headline view and the subtitle to the title view. A null
        // subtitle or bottomText leaves that view's visibility as the layout sets it.
        data.subtitle?.let(::showTitle)
        data.bottomText?.let(::showDescription)
    }
}
