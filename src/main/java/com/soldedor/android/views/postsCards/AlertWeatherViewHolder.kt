/*
 * Binds a weather alert collection card in a RecyclerView. Without a title or description the card
 * is collapsed to zero height; otherwise it wraps its content and, when the post has alerts, shows
 * up to three of them in a nested vertical list. The post is changed in place: its type, its alert
 * list when longer than three, and its link, taken from the first alert, which the click handler
 * then opens through ViewUtils.launchPost. With no alerts the root is hidden and the click
 * listener is replaced by an empty one.
 */
package com.soldedor.android.views.postsCards

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.soldedor.android.R
import com.soldedor.android.authentication.Authenticator
import com.soldedor.android.databinding.ItemCardWeatherAlertsBinding
import com.soldedor.android.models.post.Post
import com.soldedor.android.utils.ViewUtils
import com.soldedor.android.utils.show
import com.soldedor.android.views.weatherCollection.WeatherCollectionAdapter

private const val MAX_ALERTS = 3

class AlertWeatherViewHolder (
        private val alertsBinding: ItemCardWeatherAlertsBinding,
        private val screenWidth: Int,
        private val showSegment: Boolean,
        private val activity: Activity,
        private val cacheKey: String,
        private val newsType: String,
        private val authenticator: Authenticator
    ) : RecyclerView.ViewHolder(alertsBinding.root) {

        /**
         * The same LayoutParams instance is mutated on each bind and then reassigned, so the card
         * lays out again with the new height.
         */
        private val layoutParams: ViewGroup.LayoutParams =
            alertsBinding.postCard.layoutParams

        fun bind(post: Post, hasTitleOrDescription: Boolean) {
            if (!hasTitleOrDescription) {
                alertsBinding.postCard.layoutParams =
                    layoutParams.apply {
                        height = 0
                    }
            } else {
                alertsBinding.postCard.layoutParams =
                    layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                if (!post.alerts.isNullOrEmpty()) {
                    post.type = "Weather Alert Collection"
                    // Example: five alerts are cut to the first three, stored as a new ArrayList
                    // copy.
                    if (post.alerts.size > MAX_ALERTS) {
                        post.alerts = ArrayList(post.alerts.subList(0, MAX_ALERTS))
                    }
                    post.link = post.alerts[0].link
                    alertsBinding.root.show()
                    itemView.findViewById<View>(R.id.clickableView).setOnClickListener {
                        ViewUtils.launchPost(itemView.context as Activity, post, cacheKey, 0)
                    }
                    itemView.findViewById<RecyclerView>(R.id.weatherAlertRv).run {
                        // A new adapter and layout manager are created on each bind that has
                        // alerts.
                        val collectionAdapter =
                            WeatherCollectionAdapter(
                                data = post.alerts,
                                screenWidth = screenWidth,
                                showSegment = showSegment,
                                activity = activity,
                                cacheKey = cacheKey,
                                newsType = newsType,
                                authenticator = authenticator
                            )
                        layoutManager = LinearLayoutManager(itemView.context)
                        adapter = collectionAdapter
                    }
                } else {
                    alertsBinding.root.show(false)
                    itemView.findViewById<View>(R.id.clickableView).setOnClickListener {}
                }
            }
        }
}
