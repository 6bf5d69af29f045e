/*
 * Renders a video card as a Compose layout: Render hands the injected action handler to
 * RenderAbcVideoComponentDetail, which reads the theme's video colors and style and passes two
 * click lambdas down through videoComponent into videoComponentView. That view pulls a Video2 out
 * of the detail's content and stacks a thumbnail, an optional title and an optional subtitle
 * inside one clickable box. Both the whole-card tap and the thumbnail tap call buildCardModel on
 * each tap. That function turns the detail's tap URL into a ComponentAction, adding a playlist
 * path and container parameters. A null result is dropped on the card path, and Render's thumbnail
 * handler ignores it.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoComponentStyle
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoExpandableTextDetails
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.helper.modifierWithClick
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.StringResources
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder
import android.net.Uri
import com.evtetec.extensions.appendPathSegments
import com.evtetec.media.common.utils.appendContainerParams
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Card renderer whose only outside dependency is actionHandler, the single sink for both the card
 * tap and the thumbnail tap.
 */
class AbcVideoComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> {

    @Composable
    override fun Render(componentData: ComponentData<AbcVideoComponentDetail>) {
        // The thumbnail handler filters out null before calling actionHandler, so a card without a
        // usable tap URL does nothing on either tap.
        RenderAbcVideoComponentDetail(
            componentData = componentData,
            onCardClick = actionHandler,
            onThumbnailClick = { action -> action?.let { actionHandler(it) } },
        )
    }

    @Composable
    fun RenderAbcVideoComponentDetail(
        componentData: ComponentData<AbcVideoComponentDetail>,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction?) -> Unit,
    ) {
        // Colors and style are read from the theme accessor here and passed down as parameters;
        // durationText is the exception and reads its text color from the accessor itself.
        val themeColors = AbcNewsThemeAccessor.colorScheme.video
        val themeStyle = AbcNewsThemeAccessor.style.videoComponentStyle
        // The card lambda fires onCardClick only for a non-null action, while the thumbnail lambda
        // forwards the result even when null; the action is rebuilt on every tap rather than once
        // per composition.
        videoComponent(
            componentData,
            themeColors,
            themeStyle,
            { buildCardModel(componentData)?.let { onCardClick(it) } },
            {
                onThumbnailClick(
                    buildCardModel(componentData),
                )
            },
        )
    }

    // Builds the tap action for the card, adding the playlist segment and container parameters.
    fun buildCardModel(cardData: ComponentData<AbcVideoComponentDetail>): ComponentAction? {
        // Returns null when there is no tapAction or its action string is null, which both click
        // paths treat as a no-op.
        val tap = cardData.detail.tapAction ?: return null
        val tapUrl = tap.action ?: return null
        var uri = Uri.parse(tapUrl)
        // With a playlistId of "p9", two path segments are appended in order, "playlist" then
        // "p9"; without a playlistId the parsed URI is left as is.
        cardData.detail.playlistId?.let {
            uri = uri.appendPathSegments(listOf("playlist", it))
        }
        // Container parameters are added after the playlist step, so they go onto the already
        // extended URI; containerId and containerByline are passed through unchecked.
        uri = uri.appendContainerParams(
            cardData.detail.containerId,
            cardData.detail.containerByline,
        )
        // The action pairs the rewritten URI with the same cardData it was built from.
        return ComponentAction(uri = uri, componentData = cardData)
    }



    /**
     * Shared gap: the top padding of the title and subtitle, and the inner padding of the duration
     * badge.
     */
    private val spacing = 8.dp

    /**
     * Public entry that only delegates to the private view, keeping its parameters identical.
     */
    @Composable
    fun videoComponent(
        componentData: ComponentData<AbcVideoComponentDetail>,
        colorScheme: AbcNewsVideoComponentColorScheme,
        style: AbcNewsVideoComponentStyle,
        invokeClick: () -> Unit,
        invokeAction: () -> Unit,
    ) {
        videoComponentView(componentData, colorScheme, style, invokeClick, invokeAction)
    }

    @Composable
    private fun videoComponentView(
        componentData: ComponentData<AbcVideoComponentDetail>,
        colorScheme: AbcNewsVideoComponentColorScheme,
        style: AbcNewsVideoComponentStyle,
        invokeClick: () -> Unit,
        invokeAction: () -> Unit,
    ) {
        val detail = componentData.detail

        // A video exists only when content is an InstanceReference whose value is a Video2. In
        // every other case it is null, so the thumbnail gets a null url, no subtitle is shown, and
        // the title can come only from overrideTitle.
        val video = when (val videoRef = detail.content) {
            is ModelReference.InstanceReference<*> -> videoRef.value as? Video2
            else -> null
        }

        // The whole box calls invokeClick; only a non-edge-to-edge card is clipped to style.shape,
        // and an edge-to-edge card keeps square bounds.
        Box(
            modifier = Modifier
                .clickable { invokeClick() }
                .then(
                    if (detail.isEdgeToEdge) {
                        Modifier
                    } else {
                        Modifier
                            .clip(style.shape)
                    }
                )
                .testTag("videoContainer"),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The thumbnail gets invokeAction as its own handler, separate from the box's
                // invokeClick.
                videoThumbnail(
                    detail.mediaAspectRatio,
                    video,
                    colorScheme,
                    style,
                    detail.isEdgeToEdge,
                    { invokeAction() }
                )
                // overrideTitle takes precedence over the video's title; when both are null no
                // title is composed.
                val title = detail.overrideTitle ?: video?.title
                title?.let { titleText(it, colorScheme, style) }
                // A subtitle only appears when a Video2 was resolved and it has a subtitle.
                video?.subtitle?.let { subtitleText(it, colorScheme, style) }
            }
        }
    }

    /**
     * The white video icon is always drawn; the duration text and the 4 dp gap before it are added
     * only when duration is non-null.
     */
    @Composable
    private fun durationText(
        duration: String?,
        modifier: Modifier = Modifier,
        style: AbcNewsVideoComponentStyle,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier,
        ) {
            Icon(
                painter = painterResource(id = AbcResources.abcVideo),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("videoDurationIcon")
            )

            duration?.let {
                Spacer(modifier = Modifier.size(4.dp))
                cuentoStringText(
                    text = it,
                    style = style.durationText,
                    color = AbcNewsThemeAccessor.colorScheme.video.durationText.foreground, modifier = Modifier.testTag("videoDuration"),
                )
            }
        }
    }

    @Composable
    private fun subtitleText(
        subtitle: String,
        colorScheme: AbcNewsVideoComponentColorScheme,
        style: AbcNewsVideoComponentStyle,
    ) {
        cuentoStringText(
            modifier = Modifier
                .padding(top = spacing)
                .testTag("videoSubtitle"),
            text = subtitle,
            style = style.subTitle,
            color = colorScheme.subtitle
        )
    }

    @Composable
    private fun titleText(
        title: String,
        colorScheme: AbcNewsVideoComponentColorScheme,
        style: AbcNewsVideoComponentStyle,
    ) {
        // Title text is expandable, with its own show-more/less color and a decoration type taken
        // from the style.
        CuentoExpandableText(
            CuentoExpandableTextDetails(
                text = title,
                textColor = colorScheme.title,
                showMoreLessTextColor = colorScheme.showMoreLess,
                decorationType = style.cuentoExpandableTextDecorationType,
            ),
            style = style.subTitle.textStyle,
            modifier = Modifier
                .padding(top = spacing)
                .testTag("videoTitle"),
        )
    }

    @Composable
    private fun videoThumbnail(
        aspectRatio: AspectRatio?,
        video: Video2?,
        colorScheme: AbcNewsVideoComponentColorScheme,
        style: AbcNewsVideoComponentStyle,
        edgeToEdge: Boolean,
        onClick: () -> Unit,
    ) {
        // Landscape always falls back to the standard ratio
        val aspect =
            if (isLandscape()) AspectRatio.Ratio.DEFAULT else aspectRatio

        // applyEdgeToEdge is applied to the container so the thumbnail and the duration overlay
        // share the same edge-to-edge treatment.
        Box(
            modifier = Modifier.applyEdgeToEdge(edgeToEdge),
            contentAlignment = Alignment.TopStart
        ) {
            // The image mirrors the outer box's clipping rule, then fills thumbnailBackground
            // behind the placeholder or image. It sizes itself by the ratio chosen above, with
            // requireAspectRatio given DEFAULT as its fallback argument. contentDescription is the
            // video title, which is null when no video resolved.
            CuentoImage(
                url = video?.thumbnail?.url,
                modifier = Modifier
                    .testTag("videoThumbnail")
                    .then(
                        if (edgeToEdge) {
                            Modifier
                        } else {
                            Modifier.clip(style.shape)
                        }
                    )
                    .background(colorScheme.thumbnailBackground)
                    .aspectRatio(aspect.requireAspectRatio(AspectRatio.Ratio.DEFAULT))
                    .modifierWithClick(
                        onClick,
                        stringResource(id = StringResources.cardItemClickLabel),
                    ),
                options = ImageOptions(
                    contentScale = ContentScale.Crop,
                    contentDescription = video?.title,
                    placeholder = resourcePlaceholder(
                        AbcResources.thumbnailPlaceholder,
                        tintColor = colorScheme.thumbnailPlaceHolderColorTint
                    )
                ),
            )

            // The badge is pinned to the thumbnail's bottom-start corner. The first padding (22 dp
            // start, 18 dp bottom) comes before the background, so it moves the colored badge in
            // from the corner. The second padding of spacing on every side comes after the
            // background, so it insets the icon and text inside the colored area. With a duration
            // the badge uses durationTextShape; without one only the icon remains, set in a
            // CircleShape.
            durationText(
                video?.duration,
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = 22.dp,
                        bottom = 18.dp,
                    )
                    .background(
                        colorScheme.playButtonBackGround,
                        shape = if (video?.duration != null) style.durationTextShape else CircleShape
                    )
                    .padding(horizontal = spacing, vertical = spacing),
                style
            )
        }
    }
}
