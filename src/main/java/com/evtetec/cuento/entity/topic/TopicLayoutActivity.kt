package com.evtetec.cuento.entity.topic

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

/**
 * An Activity displaying data for a single Topic entity.
 */
class TopicLayoutActivity : EntityLayoutActivity()
