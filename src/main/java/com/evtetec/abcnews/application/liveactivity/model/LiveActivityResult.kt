/*
 * One result row: title and subtitle, optional trailing text and bar title, plus its detail rows.
 */
package com.evtetec.abcnews.application.liveactivity.model

data class LiveActivityResult(
    val title: String,
    val subtitle: String,
    val trailing: String?,
    val description: CandidateBarTitle?,
    val details: List<LiveActivityResultDetail>
)
