package com.evtetec.cuento.entity.shows

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

/**
 * An Activity displaying data for a single show entity.
 */
class ShowEntityActivity : EntityLayoutActivity()
