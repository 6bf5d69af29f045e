package com.evtetec.issueviewer.view

import android.os.Bundle
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.view.BindingMviView

/**
 * The primary user interface for the Digital Content Viewer, called
 * the "issue viewer".
 */
internal class IssueViewerView protected constructor() : BindingMviView<Any, Any, Any>(null, null, null) {

    /**
     * Read by the layout manager to pick extra layout space.
     */
    internal val isLayoutReady: Boolean
        get() = throw NullPointerException()

    /**
     * Called by the layout manager after each scroll.
     */
    internal fun notifyScrollFinished(): Unit = throw NullPointerException()

    protected fun intentSources(): List<*> = throw AbstractMethodError()

    protected fun render(viewState: MviViewState?, savedInstanceState: Bundle?): Unit = throw AbstractMethodError()
}
