package com.evtetec.abcnews.home.watch

import com.evtetec.cuento.entity.layout.LayoutFragment

/**
 * This fragment renders the "Watch" screen's content.
 */
class WatchFragment : LayoutFragment()
