package com.evtetec.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.prism.R.styleable
import com.evtetec.prism.databinding.ActionCardBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Represents a simple error view that displays a title, description and action button.
 * The title and description can be set in XML.
 * Actions may be observed using [retryEvents].
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A PublishSubject replays nothing, so subscribers only see clicks made after they subscribe.
     */
    private val retrySubject: PublishSubject<RetryEvent> = PublishSubject.create()

    /**
     * Inflated with this as parent, so the card layout becomes this view's content.
     */
    private val binding = ActionCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        // XML title and subtitle are read only when attributes are given. Otherwise the layout's
        // own text stays.
        attrs?.also {
            with(context.theme.obtainStyledAttributes(it, styleable.ErrorView, defStyleAttr, 0)) {
                getString(styleable.ErrorView_subtitle)?.also {
                    binding.subtitleText.text = it
                }
                getString(styleable.ErrorView_title)?.also {
                    binding.titleText.text = it
                }
                // The TypedArray must be recycled once its values are read.
                recycle()
            }
        }

        binding.actionButton.setOnClickListener(::onRetryClicked)
    }

    private fun onRetryClicked(view: View) {
        retrySubject.onNext(RetryEvent)
    }

    /**
     * Returns an [Observable] representing actions that should be made to a "retry" or
     * other similar outcome to when [ErrorView]'s button is clicked.
     */
    fun retryEvents(): Observable<RetryEvent> = retrySubject.hide()

    /**
     * A single object, because retry events carry no data.
     */
    object RetryEvent
}
