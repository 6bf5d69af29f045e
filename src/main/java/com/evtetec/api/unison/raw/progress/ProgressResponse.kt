package com.evtetec.api.unison.raw.progress

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonClass

/**
 * Class for Progress response in the progress response list
 */
@JsonClass(generateAdapter = true)
data class ProgressResponse(val progress: List<Progress>, val pageInfo: PageInfo?)
