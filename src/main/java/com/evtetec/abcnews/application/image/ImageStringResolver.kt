/*
 * Supplies a description string, read from resources on each call, for the badge:checkCircle image
 * name only; every other name yields null.
 */
package com.evtetec.abcnews.application.image

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

class ImageStringResolver
    constructor(
        private val stringHelper: StringHelper,
    ) : ImageNameMapper {
        override fun resolveImageName(imageName: String): String? =
            when (imageName) {
                "badge:checkCircle" -> stringHelper.getString(CoreResources.checkCircleDescription)
                else -> null
            }
    }
