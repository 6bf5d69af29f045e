/*
 * Converts raw election live-activity payloads into the app's ElectionCard models for
 * congressional, presidential and key-race cards. Each card builder copies the text fields across.
 * Every nested paragraph, progress bar and check style goes through shared helpers, and toParty is
 * the single place where raw color-style strings become ColorStyle values. Image lists are
 * converted separately through toElectionImages for the notification payload.
 */
package com.evtetec.abcnews.unison.api

import com.evtetec.abcnews.application.liveactivity.model.CandidateBarTitle
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.application.liveactivity.model.ElectionProgressBar
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResult
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResultDetail
import com.evtetec.abcnews.braze.NotificationImage
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerCongressional
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerPresidential
import com.evtetec.api.unison.raw.elections.liveactivity.ElectionImage
import com.evtetec.api.unison.raw.elections.liveactivity.KeyRacesLiveActivity
import com.evtetec.api.unison.raw.elections.liveactivity.Paragraph
import com.evtetec.api.unison.raw.elections.liveactivity.PoliticalParty
import com.evtetec.api.unison.raw.elections.liveactivity.ProgressBar
import com.evtetec.cuento.cfa.mapping.toBadge
import com.evtetec.extension.isTrue

/**
 * Builds the congressional card as a list of results, each holding its own list of details.
 * Description, progress bar and leading badge are optional in the raw data and stay null when
 * absent.
 */
fun BalanceOfPowerCongressional.toCongressLiveActivity() =
    ElectionCard.BalanceOfPowerCongressional2(
        title = title,
        bottomText = bottomText,
        results = results.map {
            LiveActivityResult(
                title = it.title,
                subtitle = it.subtitle,
                trailing = it.trailing,
                description = it.description?.toParagraphModel(),
                details = it.details.map {
                    LiveActivityResultDetail(
                        leadingText = it.leadingText,
                        showCheck = it.showCheck.isTrue(),
                        checkStyle = it.checkStyle.toParty(),
                        trailingParagraphs = it.trailingParagraphs.map { it.toParagraphModel() },
                        progressBar = it.progressBar?.toProgressBarModel(),
                        bottomText = it.bottomText,
                        leadingBadge = it.leadingBadge?.toBadge()
                    )
                }
            )
        }
    )

/**
 * Unlike the congressional card, the presidential card is flat: each raw result becomes one detail
 * directly, carrying an imageId and no leading badge. Its raw progress bar is non-nullable, so it
 * is mapped without a null check.
 */
fun BalanceOfPowerPresidential.toPresidentLiveActivity() =
    ElectionCard.BalanceOfPowerPresidential2(
        title = title,
        subtitle = subtitle,
        bottomText = bottomText,
        barTitle = barTitle?.toParagraphModel(),
        details = results.map {
            LiveActivityResultDetail(
                imageId = it.image,
                leadingText = it.leadingText,
                showCheck = it.showCheck.isTrue(),
                checkStyle = it.checkStyle.toParty(),
                trailingParagraphs = it.trailingParagraphs.map { it.toParagraphModel() },
                progressBar = it.progressBar.toProgressBarModel(),
                bottomText = it.bottomText
            )
        }
    )

/**
 * Has the same nested shape as the congressional card, but bottomText is always null. Each detail
 * also carries showRunOff, taken from the raw showRunoff field.
 */
fun KeyRacesLiveActivity.toKeyRacesLiveActivity() =
    ElectionCard.KeyRaces2(
        title = title,
        bottomText = null,
        results = results.map {
            LiveActivityResult(
                title = it.title,
                subtitle = it.subtitle,
                trailing = it.trailing,
                description = it.description?.toParagraphModel(),
                details = it.details.map {
                    LiveActivityResultDetail(
                        leadingText = it.leadingText,
                        showCheck = it.showCheck.isTrue(),
                        checkStyle = it.checkStyle.toParty(),
                        trailingParagraphs = it.trailingParagraphs.map { it.toParagraphModel() },
                        progressBar = it.progressBar?.toProgressBarModel(),
                        bottomText = it.bottomText,
                        leadingBadge = it.leadingBadge?.toBadge(),
                        showRunOff = it.showRunoff.isTrue()
                    )
                }
            )
        }
    )

/**
 * A null list yields an empty list rather than null, so callers can pass content?.images straight
 * in.
 */
fun List<ElectionImage>?.toElectionImages() =
    this?.map { it.toElectionImageModel() }
        ?: listOf()

/**
 * Arguments are positional: name, url, then fallbackIcon.
 */
private fun ElectionImage.toElectionImageModel() =
    NotificationImage(name, url, fallbackIcon)

/**
 * Compares the raw string against each PoliticalParty value in turn. Any string that matches none
 * of them maps to ColorStyle.UNSUPPORTED instead of failing. The receiver is nullable, so optional
 * raw style fields can be passed directly.
 */
fun String?.toParty() = when (this) {
    PoliticalParty.DEMOCRATS.value -> ColorStyle.DEMOCRATS
    PoliticalParty.REPUBLICANS.value -> ColorStyle.REPUBLICANS
    PoliticalParty.OTHER.value -> ColorStyle.OTHER
    else -> ColorStyle.UNSUPPORTED
}

/**
 * Pairs paragraph text with its party color, and is used alike for descriptions, bar titles and
 * trailing paragraphs.
 */
fun Paragraph.toParagraphModel()  = CandidateBarTitle(
    text = text,
    colorStyle = colorStyle.toParty()
)

/**
 * Copies total and current unchanged, so any ratio or percentage is left to whatever renders
 * ElectionProgressBar.
 */
private fun ProgressBar.toProgressBarModel() =
    ElectionProgressBar(
        total = total,
        current = current,
        colorStyle = colorStyle.toParty()
    )
