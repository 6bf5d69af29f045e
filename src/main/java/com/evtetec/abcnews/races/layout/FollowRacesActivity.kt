package com.evtetec.abcnews.races.layout

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

/**
 * Marker activity for the follow races layout.
 */
class FollowRacesActivity : EntityLayoutActivity()
