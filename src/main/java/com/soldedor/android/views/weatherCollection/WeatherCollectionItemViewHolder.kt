/*
 * Holds one row's binding and puts a post into it on each bind.
 */
package com.soldedor.android.views.weatherCollection

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.soldedor.android.models.post.Post

class WeatherCollectionItemViewHolder(private val binding: ViewDataBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(post: Post) {
        // binding variable id of the post
        binding.setVariable(4, post)
        // Applies the binding at once, so recycled rows show the new post before they are drawn.
        binding.executePendingBindings()
    }
}
