package com.evtetec.abcnews.home.listen

import com.evtetec.cuento.entity.layout.LayoutFragment

/**
 * Custom Fragment
 */
class ListenFragment : LayoutFragment() {}
