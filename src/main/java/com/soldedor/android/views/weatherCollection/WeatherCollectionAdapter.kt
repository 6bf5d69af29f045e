/*
 * Shows a fixed list of posts in a RecyclerView. Each created row gets a new binding and a
 * PostPresenter built from the adapter's constructor arguments, and the presenter is set into the
 * binding. Rows are filled by WeatherCollectionItemViewHolder, which sets the post on the same
 * binding. The list is never replaced, so the item count matches data.size for the adapter's whole
 * lifetime.
 */
package com.soldedor.android.views.weatherCollection

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.soldedor.android.R
import com.soldedor.android.authentication.Authenticator
import com.soldedor.android.models.post.Post
import com.soldedor.android.views.postsCards.PostPresenter
import com.soldedor.android.views.postsCards.PostsViewHolder

class WeatherCollectionAdapter(
        private val data: List<Post>,
        private val screenWidth: Int,
        private val showSegment: Boolean,
        private val activity: Activity,
        private val cacheKey: String,
        private val newsType: String,
        private val authenticator: Authenticator
) : RecyclerView.Adapter<WeatherCollectionItemViewHolder>() {

    fun getData(): List<Post> {
        return data
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: WeatherCollectionItemViewHolder, position: Int) {
        // With an empty list getItemCount is 0, so this guard only repeats that bound.
        if (data.isNotEmpty()) {
            holder.bind(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherCollectionItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                R.layout.item_weather_collection_item, parent, false)
        // This PostsViewHolder is used only to build the presenter; the holder returned to
        // RecyclerView is a separate wrapper around the same binding.
        val viewHolder = PostsViewHolder(binding, screenWidth, showSegment)

        val presenter = PostPresenter(viewHolder, activity, cacheKey, newsType, authenticator)
        // binding variable id of the presenter
        binding.setVariable(6, presenter)
        return WeatherCollectionItemViewHolder(binding)
    }
}
