package com.evtetec.cuento.layout.blog

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

/**
 * A Layout Activity for a blog entity.
 *
 * Intents can be created with [createIntent].
 *
 * See the documentation of [EntityLayoutActivity] for more information.
 */
internal class BlogLayoutActivity : EntityLayoutActivity()
