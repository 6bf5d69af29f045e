/*
 * A DiffUtil callback for adapter items that wrap components. Two items are the same item when
 * their data's detail ids are equal. Their contents are the same only when both data values are
 * the same ComponentData kind and compare equal.
 */
package com.evtetec.pinwheel

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

class ComponentDiffCallback : DiffUtil.ItemCallback<AdapterItem<out Component<*>, ComponentAction, *>>() {

    private fun <T : ComponentData<*>> dataEquals(
        data1: T,
        data2: T
    ) = data1 == data2

    override fun areContentsTheSame(
        oldItem: AdapterItem<out Component<*>, ComponentAction, *>,
        newItem: AdapterItem<out Component<*>, ComponentAction, *>
    ): Boolean {
        val oldData = oldItem.data.data
        val newData = newItem.data.data
        // Mixed kinds count as changed even with equal ids, for example a StandardComponentData
        // replaced by a CardComponentData.
        return when {
            oldData is ComponentData.StandardComponentData<*> && newData is ComponentData.StandardComponentData<*> -> {
                dataEquals(oldData, newData)
            }
            oldData is ComponentData.CardComponentData<*> && newData is ComponentData.CardComponentData<*> -> {
                dataEquals(oldData, newData)
            }
            else -> false
        }
    }

    override fun areItemsTheSame(
        oldItem: AdapterItem<out Component<*>, ComponentAction, *>,
        newItem: AdapterItem<out Component<*>, ComponentAction, *>
    ): Boolean {
        // Only the detail id is compared, so the same id under different layouts is still treated
        // as one item.
        val oldDetailId = oldItem.data.data.detail.id
        val newDetailId = newItem.data.data.detail.id
        return oldDetailId == newDetailId
    }
}
