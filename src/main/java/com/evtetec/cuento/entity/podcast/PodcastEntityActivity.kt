package com.evtetec.cuento.entity.podcast

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

/**
 * An Activity displaying data for a single podcast entity.
 */
class PodcastEntityActivity : EntityLayoutActivity()
