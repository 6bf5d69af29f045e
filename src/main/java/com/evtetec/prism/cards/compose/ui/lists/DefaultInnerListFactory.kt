/*
 * Renders a list of cards in one of three layouts chosen from the content configuration: a
 * vertical column that can be cut short behind a show-more control, a horizontally scrolling lazy
 * row, or a grid built from weighted rows. createShelf picks the layout from the group style, and
 * linear styles are split again by orientation. Each renderer hands every card, with its index, to
 * the caller's content lambda. The vertical path keeps two pieces of state: the remembered card
 * carrying a width-dependent show-more tag, and a saveable flag that, while true, ends the list at
 * that card and shows a gradient and a button. Grid rows and horizontal items both take their
 * width from the layout configuration's grid count and item-width calculation.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.prism.GroupStyle.GroupOrientation
import com.evtetec.model.prism.GroupStyle.Grid
import com.evtetec.model.prism.GroupStyle.Linear
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.helper.calculateBottomPadding
import com.evtetec.prism.cards.compose.helper.calculateTopPadding
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.prism.compose.cards.CardStrings
import kotlinx.collections.immutable.ImmutableList
import com.evtetec.prism.cards.compose.helper.maxScreenWidth

/**
 * Default implementation of the [ShelfFactory] that renders components in
 * linear and grid lists based on the content configuration
 */
@Stable
data class DefaultInnerListFactory(
  private val layoutConfiguration: PrismLayoutConfiguration,
  private val itemSpacingConfiguration: PrismListItemSpacingConfiguration,
  private val contentDecorator: CarouselFactory,
  private val fullSpanListComponentLookup: ComponentFilter = ContainerComponentFilter(),
) : ShelfFactory {
  /**
   * Grid groups need an item width, and requireNotNull throws IllegalArgumentException when the
   * configuration has none. Horizontal linear lists accept a null width.
   */
  @Composable
  override fun createShelf(
    components: ImmutableList<CardItem<Card2>>,
    prismContentConfiguration: PrismContentConfiguration,
    tags: List<String>,
    content: @Composable (Int, CardItem<Card2>) -> Unit,
  ) = when (prismContentConfiguration.groupStyle) {
    is Linear -> renderLinearList(components, prismContentConfiguration, tags, content)
    is Grid -> renderGridList(
      components,
      requireNotNull(prismContentConfiguration.itemWidth?.value),
      fullSpanListComponentLookup,
      content
    )
  }

  /**
   * Only the horizontal branch uses the configured item width. The vertical branch passes the tags
   * on, which decide the show-more behaviour and the background colour.
   */
  @Composable
  private fun renderLinearList(
    components: ImmutableList<CardItem<Card2>>,
    prismContentConfiguration: PrismContentConfiguration,
    tags: List<String>,
    content: @Composable (Int, CardItem<Card2>) -> Unit,
  ) = when (prismContentConfiguration.groupStyle.orientation) {
    GroupOrientation.VERTICAL -> renderVerticalList(
      components,
      tags,
      content
    )

    GroupOrientation.HORIZONTAL -> renderHorizontalList(
      components,
      prismContentConfiguration.itemWidth?.value,
      tags,
      content
    )
  }

  @Composable
  private fun renderVerticalList(
    components: ImmutableList<CardItem<Card2>>,
    tags: List<String>,
    content: @Composable (Int, CardItem<Card2>) -> Unit,
  ) {
    // Every width class other than Compact selects the regular tag. Because of this, the card that
    // ends the shortened list can differ between compact and wider windows.
    val selectedBehaviorTag: String =
      if (isRegularScreen()) {
        "behavior:show-more-less-regular"
      } else {
        "behavior:show-more-less-compact"
      }

    // remember is keyed on the components and the behavior tag, so the tagged component is looked up
    // again when components or the width class change.
    val selectedComponent: MutableState<CardItem<Card2>?> =
      remember(components, selectedBehaviorTag) {
        mutableStateOf(
          value = components.firstOrNull {
            it.data.detail.tags.contains(
              selectedBehaviorTag
            )
          }
        )
      }

    // Starts as true only when a tagged card was found, so with no tagged card the list is never
    // shortened and no button appears. Being saveable, the flag survives recreation, and the
    // remember keys above do not reset it.
    val expanded = rememberSaveable {
      selectedComponent.createExpandedState()
    }

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          itemSpacingConfiguration
            .verticalSpacing()
            .contentPadding
        )
        .testTag("column"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
      ) {
        // While collapsed, the list ends with the component carrying the show-more tag
        val endIndex =
          if (expanded.isExpanded() && selectedComponent.getSelectedComponent() != null) {
            // Example: five cards with the tag on index 1 give endIndex 2, so only cards 0 and 1
            // are drawn.
            components.indexOf(selectedComponent.value) + 1
          } else {
            // When the list is not shortened, every card is drawn.
            components.size
          }

        renderShowComponentList(
          components = components,
          endIndex = endIndex,
          content = content
        )

        // The gradient is emitted inside the same Box after the list, so it overlays the bottom of
        // the last visible cards.
        if (expanded.isExpanded()) {
          showMoreGradient(listBackgroundColor(tags))
        }
      }

      if (expanded.isExpanded()) {
        // Clicking sets the flag to false, which redraws the full list and removes both the
        // gradient and this button. toggleExpanded is called from nowhere else in this class.
        showMoreButton {
          expanded.toggleExpanded()
        }
      }
    }
  }

  /**
   * Flips the show-more flag.
   */
  private fun MutableState<Boolean>.toggleExpanded() {
    this.setExpanded(!this.isExpanded())
  }

  private fun MutableState<CardItem<Card2>?>.getSelectedComponent() = this.value

  /**
   * Initial value for the saveable flag: true exactly when a tagged card exists.
   */
  private fun MutableState<CardItem<Card2>?>.createExpandedState() =
    mutableStateOf(this.getSelectedComponent() != null)

  private fun MutableState<Boolean>.isExpanded() = this.value

  private fun MutableState<Boolean>.setExpanded(newState: Boolean) {
    this.value = newState
  }

  @Composable
  private fun isRegularScreen(): Boolean {
    val windowWidthSizeClass = LocalWindowWidthSizeClass.current
    // Recomputed only when the window width class supplied through the composition local changes.
    return remember(windowWidthSizeClass) {
      WindowWidthSizeClass.Compact != windowWidthSizeClass
    }
  }

  /**
   * The snapping tag switches the row to snap fling on the lazy row's own state; otherwise the
   * default scrollable fling is used.
   */
  @Composable
  private fun resolveFlingBehavior(
    state: LazyListState,
    tags: List<String>,
  ): FlingBehavior = if (tags.contains("behavior:snapping")) {
    rememberSnapFlingBehavior(state)
  } else {
    ScrollableDefaults.flingBehavior()
  }

  @Composable
  private fun renderGridList(
    components: ImmutableList<CardItem<Card2>>,
    itemWidth: Float,
    filter: ComponentFilter,
    content: @Composable (Int, CardItem<Card2>) -> Unit,
  ) {
    // Rows are filled greedily. Each card takes calculateCellCount cells out of gridCount, the Row
    // gives it that many weight units, and a row ends when the next card would exceed gridCount.
    val spacingConfiguration = itemSpacingConfiguration.gridSpacing()
    val gridCellCount = layoutConfiguration.gridCount
    // Example: gridCount 12 and a calculateItemWidth result of 4 give 3 cells per row. spacerCount
    // is then 2, the number of horizontal gutters a full row of such items holds.
    val cellCountPerRow =
      (gridCellCount / layoutConfiguration
        .calculateItemWidth(itemWidth))
        .toInt()
    val spacerCount = cellCountPerRow - 1

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(spacingConfiguration.contentPadding)
        .testTag("grid"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // index is shared by both loops. The inner loop advances it, and the outer loop starts each
      // new Row from wherever the previous one stopped.
      var index = 0
      while (index < components.size) {
        // The vertical gutter goes between rows only, never above the first.
        if (index > 0) {
          Spacer(
            modifier = Modifier
              .fillMaxWidth()
              .height(spacingConfiguration.gutters)
          )
        }

        // Fills one row with components until the grid cells are used up
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          // Each row gets at most spacerCount gutters. The counter can drop below zero when more
          // cards fit than the per-row estimate, and then no further gutters are added.
          var spacerCounter = spacerCount
          var currentWeight = 0

          while (index < components.size) {
            val component = components[index]
            val cellCount = calculateCellCount(layoutConfiguration, itemWidth, component.data, filter)
            // cellDelta is the number of cells in use once this card is placed.
            val cellDelta = currentWeight + cellCount
            if (gridCellCount >= cellDelta) {
              // key ties the card's composition to its key rather than to its position in the
              // loop, so state follows the card when rows reflow.
              key(getComponentKey(index = index, card = component.data)) {
                Box(
                  modifier = Modifier.weight(
                    weight = cellCount.toFloat()
                  ),
                  contentAlignment = Alignment.TopStart
                ) {
                  content(index, component)
                }
              }

              index += 1

              // A card that exactly fills the row gets no trailing gutter.
              if (cellDelta != gridCellCount) {
                if (spacerCounter > 0) {
                  Spacer(modifier = Modifier.width(spacingConfiguration.gutters))
                }
                spacerCounter -= 1
              }

              // When the last card leaves its row partly filled, the unused gutters and a weighted
              // Spacer for the missing cells keep the placed cards as wide as in a full row.
              // Example with gridCount 12 and 4-cell cards: a final row of two cards uses 8 cells,
              // both gutters are already spent, and a Spacer of weight 4 takes the third slot.
              if (components.size == index && cellDelta < gridCellCount) {
                while (spacerCounter > 0) {
                  Spacer(modifier = Modifier.width(spacingConfiguration.gutters))
                  spacerCounter--
                }

                Spacer(
                  modifier = Modifier.weight(
                    weight = (gridCellCount - cellDelta).toFloat()
                  )
                )
              }

              // Carried into the next iteration so that the next card is tested against the cells
              // already used.
              currentWeight = cellDelta
            } else if (currentWeight < gridCellCount) {
              // The next card does not fit in a partly filled row. The row is padded the same way,
              // and index stays on that card so the next Row starts with it.
              while (spacerCounter > 0) {
                Spacer(modifier = Modifier.width(spacingConfiguration.gutters))
                spacerCounter--
              }

              Spacer(
                modifier = Modifier.weight(
                  weight = (gridCellCount - currentWeight).toFloat()
                )
              )

              break
            } else {
              // The row is exactly full, so the next card starts a new Row.
              break
            }
          }
        }
      }
    }
  }

  @Composable
  private fun renderHorizontalList(
    components: ImmutableList<CardItem<Card2>>,
    itemWidth: Float?,
    tags: List<String>,
    content: @Composable (Int, CardItem<Card2>) -> Unit,
  ) {
    val contentSpacing = itemSpacingConfiguration.horizontalSpacing()
    // The item width ratio to gridCount is used as a fraction of the parent's max width. For
    // example, a calculateItemWidth result of 6 with gridCount 12 makes each card half as wide as
    // the row.
    val width = layoutConfiguration
      .calculateItemWidth(itemWidth) / layoutConfiguration.gridCount
    // This same state instance also drives the snap fling, so the row and its fling behaviour stay
    // in step.
    val lazyListState = rememberLazyListState()

    LazyRow(
      modifier = Modifier.maxScreenWidth()
        .wrapContentHeight()
        .testTag("lazyRow"),
      state = lazyListState,
      contentPadding = contentSpacing.contentPadding,
      horizontalArrangement = Arrangement.spacedBy(contentSpacing.gutters),
      flingBehavior = resolveFlingBehavior(
        lazyListState,
        tags
      )
    ) {
      // Keys come from getComponentKey with the position and card, which lets the lazy row match
      // items across recompositions.
      itemsIndexed(
        items = components,
        key = { componentIndex, component ->
          getComponentKey(
            index = componentIndex,
            card = component.data
          )
        }
      ) { componentIndex, component ->

        Box(
          modifier = Modifier.fillParentMaxWidth(width),
          contentAlignment = Alignment.TopStart
        ) {
          content(componentIndex, component)
        }
      }
    }
  }

  @Composable
  fun BoxScope.showMoreGradient(backgroundColor: Color) {
    // The 80 dp strip is aligned to the bottom of the enclosing Box. It fades from the background
    // colour at alpha 0.049 to full opacity, covering the lower part of the last visible card.
    Box(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .height(80.dp)
        .background(
          brush = Brush.verticalGradient(
            colors = listOf(
              backgroundColor.copy(alpha = 0.049f),
              backgroundColor
            )
          )
        )
        .testTag("gradient")
    )
  }

  @Composable
  fun ColumnScope.showMoreButton(onClick: () -> Unit) {
    // The interaction source is remembered and passed with a null indication, so pressing the row
    // shows no visual indication.
    val hitAreaInteractionSource = remember { MutableInteractionSource() }
    Row(
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .clickable(
          interactionSource = hitAreaInteractionSource,
          indication = null
        ) { onClick() },
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      Text(
        text = stringResource(CardStrings.showMore),
        color = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme.showMoreColor,
        style = CuentoComponentFeedThemeAccessor.style.listStyle.showMore.textStyle
      )
      // The icon reuses the show-more label as its content description.
      Icon(
        imageVector = ImageVector.vectorResource(CardColors2.showMoreIcon),
        contentDescription = stringResource(CardStrings.showMore),
        modifier = Modifier.padding(4.dp),
        tint = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme.showMoreColor
      )
    }
  }

  @Composable
  private fun renderShowComponentList(
    components: ImmutableList<CardItem<Card2>>,
    endIndex: Int,
    content: @Composable (Int, CardItem<Card2>) -> Unit,
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // take(endIndex) draws the first endIndex cards; an endIndex at or above the size draws them
      // all.
      components
        .take(endIndex)
        .forEachIndexed { componentIndex, component ->
          key(getComponentKey(index = componentIndex, card = component.data)) {
            // Padding is decided against the full list's lastIndex, not endIndex. As a result, a
            // shortened list's last visible card still gets its tag-based padding, and only the
            // list's real last card gets none. The top padding is computed from 0 and the bottom
            // from the vertical gutter value.
            val componentModifier = if (componentIndex < components.lastIndex) {
              Modifier.padding(
                top = component.data.detail.tags.calculateTopPadding(0f).dp,
                bottom = component.data.detail.tags.calculateBottomPadding(
                  itemSpacingConfiguration
                    .verticalSpacing()
                    .gutters.value
                ).dp
              )
            } else {
              Modifier
            }

            Box(
              modifier = componentModifier.testTag("component"),
              contentAlignment = Alignment.TopStart
            ) {
              // Each card is passed to the carousel factory with its index and the last index. The
              // lambda ignores the two values it receives and draws the caller's content.
              with(contentDecorator) {
                createCarousel(component.data, componentIndex, components.lastIndex) { _, _ ->
                  content(componentIndex, component)
                }
              }
            }
          }
        }
    }
  }
}
