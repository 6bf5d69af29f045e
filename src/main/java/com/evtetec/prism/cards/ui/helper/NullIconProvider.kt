/*
 * An ImageProvider that resolves nothing: every image name, in either theme, returns null.
 */
package com.evtetec.prism.cards.ui.helper

import com.evtetec.practical.provider.ImageProvider

class NullIconProvider : ImageProvider
{
    override fun getImage(imageName: String, darkTheme: Boolean): Int?
    {
        return null
    }
}
