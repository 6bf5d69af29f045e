/*
 * Declares the browse screen as a LayoutFragment with no behaviour of its own.
 */
package com.evtetec.cuento.layout.browse

import com.evtetec.cuento.entity.layout.LayoutFragment

class BrowseLayout : LayoutFragment()
