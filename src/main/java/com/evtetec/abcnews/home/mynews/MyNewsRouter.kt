/*
 * Builds a MyNews page fragment through the layout library's section helper, identifying the
 * layout by id, passing focusedComponentId through unchanged (it may be null) and a fixed
 * previousSectionId.
 */
package com.evtetec.abcnews.home.mynews

import com.evtetec.cuento.entity.layout.LayoutIdentifier.IdLayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragmentWithSection

/**
 * Create MyNewsFragment.
 * @return MyNewsFragment Fragment for MyNews content
 */
fun createMyNewsPage(id: String, focusedComponentId: String?): MyNewsFragment = createLayoutFragmentWithSection(
        layoutIdentifier = IdLayoutIdentifier(id),
        focusedComponentId = focusedComponentId,
        previousSectionId = "My News",
        fragmentFactory = ::createMyNewsFragment
)

/**
 * Passed as a function reference, so the helper can construct the fragment itself.
 */
private fun createMyNewsFragment(): MyNewsFragment = MyNewsFragment()
