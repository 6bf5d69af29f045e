/*
 * Renders one podcast episode as a clickable card: a title row with an optional currently-playing
 * icon, then a description that can be cut to a line limit and toggled open or shut. Render passes
 * the same ComponentData to each sub-composable, and each reads the episode from
 * componentData.detail.content.value. Description keeps a saveable Boolean flag keyed on the
 * episode. It measures the text once per episode and set of constraints to decide whether to show
 * the toggle. The toggle's click flips that flag, which changes the maxLines on the next
 * composition.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.podcast.PodcastEpisodeComponentDetail
import com.evtetec.model.abcnews.podcast.Podcast
import com.evtetec.prism.card.CollapsableBodyBehavior
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Card renderer whose only outside effect is sending a ComponentAction through actionHandler when
 * the card is tapped.
 */
class AbcPodcastEpisodeComponentBinder(
  private val actionHandler: (componentAction: ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<PodcastEpisodeComponentDetail> {

  @Composable
  override fun Render(componentData: ComponentData<PodcastEpisodeComponentDetail>) {
    val episode = componentData.detail.content.value

    CuentoCard(
      modifier = Modifier.testTag("podcastEpisodeCard"),
      onClick = { handleEpisodeClick(episode, componentData) },
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier
            .padding(top = 12.dp),
        ) {
          // Title is weighted to fill the remaining row width, so the icon, when present, sits at
          // the end of the row at its own size.
          Title(componentData)
          CurrentlyPlayingIcon(componentData)
        }
        Description(componentData)
      }
    }
  }

  /**
   * When the episode has no tapAction, a click does nothing; otherwise its URI is wrapped with the
   * card's data and sent to actionHandler.
   */
  private fun handleEpisodeClick(
    episode: Podcast,
    componentData: ComponentData<PodcastEpisodeComponentDetail>,
  ) {
    episode.tapAction?.let {
      actionHandler.invoke(ComponentAction(ComponentAction.Action(uri = it), componentData))
    }
  }

  @Composable
  private fun RowScope.Title(componentData: ComponentData<PodcastEpisodeComponentDetail>) {
    val title = componentData.detail.content.value.title

    cuentoStringText(
      modifier = Modifier.padding(horizontal = 12.dp).weight(1f).testTag("podcastEpisodeTitle"),
      text = title,
      color = AbcNewsThemeAccessor.colorScheme.podcastEpisode.title,
      style = AbcNewsThemeAccessor.style.podcastEpisode.title,
    )
  }

  @Composable
  private fun RowScope.CurrentlyPlayingIcon(componentData: ComponentData<PodcastEpisodeComponentDetail>) {
    // When isCardPersonalized returns false, nothing is emitted and the title keeps the full row.
    if (!isCardPersonalized(componentData)) return

    Icon(
      imageVector = ImageVector.vectorResource(AbcResources.icon_podcast_episode_currently_playing),
      contentDescription = null,
      modifier = Modifier
        .padding(12.dp)
        .testTag("podcastEpisodeCurrentlyPlayingIcon"),
      tint = AbcNewsThemeAccessor.colorScheme.podcastEpisode.currentlyPlayingIcon,
    )
  }

  @Composable
  private fun Description(componentData: ComponentData<PodcastEpisodeComponentDetail>) {
    BoxWithConstraints(modifier = Modifier.padding(horizontal = 12.dp)) {
      val episode = componentData.detail.content.value

      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only the first CollapsableBodyBehavior in the list is used; when there is none this is
        // null and the description is never cut.
        val collapsedBody = remember(episode) {
          episode.behaviors.firstOrNull { it is CollapsableBodyBehavior } as? CollapsableBodyBehavior
        }

        // While this flag is true, the text is limited to collapsedLineCount. It starts true only
        // when the behavior exists and is marked collapsed, and it survives recreation per
        // episode.
        val expandedState = rememberSaveable(episode) {
          createExpandedState(collapsedBody)
        }

        val description = episode.text
        val textStyle = AbcNewsThemeAccessor.style.podcastEpisode.text.copy(
          maxLines = if (!expandedState.getExpanded()) {
            Int.MAX_VALUE
          } else {
            // The flag can only be true when collapsedBody exists: it starts false without one,
            // and the toggle that flips it is drawn only when collapsedBody is non-null.
            requireNotNull(collapsedBody).collapsedLineCount
          },
        )

        val textMeasurer = rememberTextMeasurer()
        // The expand/collapse action is only shown when the collapsed text gets cut off
        val isTextOverflowing = remember(episode, this@BoxWithConstraints.constraints) {
          // Measures against the collapsed limit, not the current state. Because of this, the
          // result stays true after expanding, and the "show less" toggle remains visible.
          val maxLines = collapsedBody?.collapsedLineCount ?: Int.MAX_VALUE
          val textLayout = textMeasurer.measure(
            description,
            style = textStyle.textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            constraints = this@BoxWithConstraints.constraints,
          )

          // The laid-out line count is capped at maxLines. For example, with collapsedLineCount 3
          // and text that wraps to 5 lines, the layout has 3 lines and reports overflow, and 3 <=
          // 3 gives true.
          textLayout.hasVisualOverflow && maxLines <= textLayout.multiParagraph.lineCount
        }

        cuentoStringText(
          modifier = Modifier.padding(
            top = 12.dp,
            bottom = if (isTextOverflowing && collapsedBody != null) 0.dp else 12.dp,
          ).testTag("podcastEpisodeDescription"),
          text = description,
          style = textStyle,
          color = AbcNewsThemeAccessor.colorScheme.podcastEpisode.text,
        )

        if (isTextOverflowing) {
          // The current flag is passed as isCollapsed, so a true flag shows the "show more" label
          // with the down arrow.
          CollapseExpandAction(collapsedBody, expandedState.getExpanded()) {
            expandedState.toggleExpanded()
          }
        }
      }
    }
  }

  @Composable
  private fun CollapseExpandAction(
    collapsedBody: CollapsableBodyBehavior?,
    isCollapsed: Boolean,
    onClick: () -> Unit,
  ) {
    // Without a collapse behavior nothing is drawn, even if the text overflowed.
    if (collapsedBody != null) {
      val text = buildAnnotatedString {
        withStyle(
          SpanStyle(
            color = AbcNewsThemeAccessor.colorScheme.podcastEpisode.expandCollapseTextColor,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
          ),
        ) {
          append(
            stringResource(
              id = if (isCollapsed) StringResources.show_more_description else StringResources.show_less_description,
            ),
          )
        }

        if (isCollapsed) {
          // These ids must match the keys in collapseExpandInlineContentIcons; an id with no
          // matching key leaves its placeholder empty.
          appendInlineContent(id = "arrowDown")
        } else {
          appendInlineContent(id = "arrowUp")
        }
      }

      val textColor = AbcNewsThemeAccessor.colorScheme.podcastEpisode.expandCollapseTextColor
      val style = AbcNewsThemeAccessor.style.podcastEpisode.text.textStyle
      // The arrow placeholder is a square as wide and tall as the body font size, so the icon
      // scales with the text.
      val iconSize = AbcNewsThemeAccessor.style.podcastEpisode.text.textStyle.fontSize
      val inlineContent = collapseExpandInlineContentIcons(iconSize, AbcNewsThemeAccessor.colorScheme.podcastEpisode.expandCollapseTextColor)

      Text(
        text = text,
        color = textColor,
        style = style,
        modifier = Modifier
          .padding(top = 6.dp, bottom = 12.dp)
          .clickable(onClick = onClick)
          .testTag("podcastEpisodeExpandCollapseDescription"),
        inlineContent = inlineContent,
      )
    }
  }

  /**
   * Builds both arrow entries on every call; the annotated text references only one of them,
   * chosen by the state.
   */
  private fun collapseExpandInlineContentIcons(
    iconSize: TextUnit,
    iconColor: Color,
  ) = mapOf(
    "arrowDown" to InlineTextContent(
      Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.TextCenter),
    ) {
      Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        tint = iconColor,
      )
    },
    "arrowUp" to InlineTextContent(
      Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.TextCenter),
    ) {
      Icon(
        imageVector = Icons.Filled.KeyboardArrowUp,
        contentDescription = null,
        tint = iconColor,
      )
    },
  )

  /**
   * A missing behavior or one with collapsed false gives false, which means the full text is
   * shown.
   */
  private fun createExpandedState(collapsedBody: CollapsableBodyBehavior?) =
    mutableStateOf(collapsedBody?.collapsed == true)

  private fun MutableState<Boolean>.getExpanded() = this.value

  private fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
  }

  /**
   * Reads the current value and writes its negation, which triggers recomposition of Description
   * with the other maxLines.
   */
  private fun MutableState<Boolean>.toggleExpanded() = setExpanded(!this.getExpanded())
}
