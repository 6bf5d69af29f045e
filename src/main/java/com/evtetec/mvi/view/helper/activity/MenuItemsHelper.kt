/*
 * Binds menu items from declarative properties: setMenuItems stores a configurator on the activity
 * and invalidates the options menu, and the configurator applies bindMenuItem to each entry. Each
 * item gets its visibility, an optional title, and one of three presentations: a progress action
 * view, a tinted icon button, or a plain click listener.
 */
package com.evtetec.mvi.view.helper.activity

import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.android.MviIdentifiers
import com.evtetec.mvi.android.MviLayoutIds

class MenuItemsHelper(private val activity: MviToolbarActivity<*>) {
    data class MenuItemProperties(
        @IdRes val id: Int,
        val showItem: Boolean,
        val clickListener: MenuItem.OnMenuItemClickListener,
        @DrawableRes val drawableOverload: Int? = null,
        val title: String? = null,
        val iconColor: Int? = null,
        val showProgressBar: Boolean = false,
        val contentDescription: String? = null
    )

    private fun bindMenuItem(properties: MenuItemProperties, menu: Menu) {
        /**
         * Entries whose id is not in the menu are skipped.
         */
        menu.findItem(properties.id)?.also { menuItem ->
            menuItem.isVisible = properties.showItem
            properties.title?.takeIf { it.isNotBlank() }?.let {
                menuItem.title = properties.title
            }

            // Always installed as the action view first; the progress branch below replaces it,
            // and the other branches keep it.
            val iconButton = createIconButton(menuItem = menuItem, properties = properties)

            if (properties.showProgressBar) {
                // show the progress action view as the menu item instead of its icon
                val actionView = inflateActionView()
                val imageView = actionView.findViewById<ImageView>(MviIdentifiers.resourceId)

                if (properties.drawableOverload != null) {
                    imageView.setImageResource(properties.drawableOverload)
                    imageView.makeVisible()
                } else {
                    // Without a drawable, the progress view shows no image.
                    imageView.makeGone()
                }

                actionView.setOnClickListener { properties.clickListener.onMenuItemClick(menuItem) }
                menuItem.actionView = actionView
                // Clears the icon, leaving only the progress action view.
                menuItem.icon = null
            } else if (properties.drawableOverload != null && iconButton != null) {
                // show an icon for the menu item
                iconButton.setImageResource(properties.drawableOverload)
                properties.iconColor?.let { DrawableCompat.setTint(iconButton.drawable, it) }
            } else {
                // When no drawable is given, or the button layout is not an ImageButton, the click
                // goes through the menu item listener; a created button still keeps the menu
                // item's own icon.
                menuItem.setOnMenuItemClickListener { properties.clickListener.onMenuItemClick(it) }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun inflateImageButton(): View = activity.layoutInflater.inflate(MviLayoutIds.menuIconButtonLayoutId, null, false)

    @SuppressLint("InflateParams")
    private fun inflateActionView(): View = activity.layoutInflater.inflate(MviLayoutIds.menuProgressActionLayoutId, null, false)

    private fun createIconButton(menuItem: MenuItem, properties: MenuItemProperties): ImageButton? {
        // attach a click listener to the inflated icon button and use it as the action view
        return (inflateImageButton() as? ImageButton)?.apply {
            setImageDrawable(menuItem.icon)
            setOnClickListener { properties.clickListener.onMenuItemClick(menuItem) }
            // Content description falls back from the properties to the item's existing
            // description, then to its title.
            contentDescription = properties.contentDescription ?: MenuItemCompat.getContentDescription(menuItem) ?: menuItem.title
            menuItem.actionView = this
        }
    }

    fun setMenuItems(properties: Iterable<MenuItemProperties>) {
        // Replaces any earlier configurator; a null menu binds nothing.
        activity.optionsMenuConfigurator = { _, menu ->
            menu?.also { properties.forEach { bindMenuItem(it, menu) } }
        }
        // Asks the framework to recreate the menu so the new properties take effect.
        activity.invalidateOptionsMenu()
    }
}
