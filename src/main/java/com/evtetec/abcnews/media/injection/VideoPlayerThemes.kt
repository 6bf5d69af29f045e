/*
 * Dagger module that restyles the player controls. Each @IntoSet provider starts from a default
 * skin or skin provider, copies it with a few changed sizes, colors, icons or shapes, and adds the
 * result to a multibound Set<PlayerSkinProvider<*>>. createTheme receives that set together with
 * the light and dark PlayerTextStyles, adds fixed shapes and a divider width, and returns the
 * PlayerSkinThemeConfiguration. The private apply helpers and withIcon hold the actual overrides;
 * the providers only choose which default to start from.
 */
package com.evtetec.abcnews.media.injection

import kotlinx.collections.immutable.toImmutableSet
import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.abcnews.application.injection.theme.PLAYER_DARK_STYLES
import com.evtetec.abcnews.application.injection.theme.PLAYER_LIGHT_STYLES
import com.evtetec.cuento.compose.abcnews.components.video.player.sticky.ErrorControlTheme
import com.evtetec.cuento.compose.abcnews.components.video.player.sticky.StickyErrorControlSkin
import com.evtetec.cuento.compose.abcnews.components.video.player.sticky.StickyLearnMoreSkin
import com.evtetec.cuento.compose.abcnews.components.video.player.sticky.StickyLearnMoreTheme
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.media.ui.buildingblocks.theme.DividerWidth
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeConfiguration
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.ShapeTokens
import com.evtetec.media.ui.buildingblocks.theme.withSkin
import com.evtetec.media.ui.feature.ads.LearnMoreControlStyle
import com.evtetec.media.ui.feature.ads.LearnMoreSkin
import com.evtetec.media.ui.feature.controls.playlist.composables.skipNextControl
import com.evtetec.media.ui.feature.controls.playlist.composables.skipPreviousControl
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportSkin
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportSkinProvider
import com.evtetec.media.ui.feature.controls.transport.TransportConstants
import com.evtetec.media.ui.feature.controls.transport.composables.pauseControlSkin
import com.evtetec.media.ui.feature.controls.transport.composables.playTheme
import com.evtetec.media.ui.feature.controls.transport.composables.seekBackTheme
import com.evtetec.media.ui.feature.controls.transport.composables.seekForwardTheme
import com.evtetec.media.ui.feature.metadata.model.MetadataControlSkin
import com.evtetec.media.ui.feature.metadata.model.MetadataSkin
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class VideoPlayerThemes() {
    /**
     * Only the text color changes; every other LearnMoreSkin field keeps its default.
     */
    private fun applyAdStyle(custom: LearnMoreSkin): LearnMoreSkin {
        return custom.copy(
            textColor = ColorPalette.black,
        )
    }

    private fun applyTransportStyle(custom: LoadingTransportSkin): LoadingTransportSkin {
        // Shares the scrimDeepest background that withIcon gives the circular icon buttons.
        return custom.copy(
            indicatorSize = 22.dp,
            backgroundColor = ColorPalette.scrimDeepest,
            trackColor = ColorPalette.overlayDark,
            strokeWidth = 3.dp,
            padding = 8.dp,
        )
    }

    private fun applyMetadataStyle(custom: MetadataSkin): MetadataSkin {
        // Paddings are written as Float dp (5f.dp) while the sizes use Int; both yield Dp.
        return custom.copy(
            tagsColor = ColorPalette.grayDarker,
            stationIconPadding = 5f.dp,
            stationIconWidth = 40.dp,
            titlePadding = 5f.dp,
            logoHeight = 48.dp,
        )
    }

    private fun applyStickyStyle(
        textStyles: PlayerTextStyles,
        custom: StickyErrorControlSkin
    ): StickyErrorControlSkin {
        // Header, message and button text follow whichever PlayerTextStyles the caller passes. The
        // message color and the button background are literal Color values rather than
        // ColorPalette entries.
        return custom.copy(
            headerColor = ColorPalette.white,
            headerStyle = textStyles.titleStyle,
            messageColor = Color(0xFFB5B7B7),
            messageStyle = textStyles.captionStyle,
            buttonIcon = AbcResources.errorButtonIcon,
            buttonBackgroundColor = Color(0xFF4789FF),
            buttonShape = ShapeTokens.shapes.medium,
            buttonTextColor = ColorPalette.black,
            buttonTextStyle = textStyles.subtitleStyle
        )
    }

    private fun applyStickyNavStyle(custom: StickyLearnMoreSkin): StickyLearnMoreSkin {
        return custom.copy(
            shape = ShapeTokens.shapes.medium,
        )
    }

    /**
     * newIcon defaults to the provider's own icon, so a one-argument call keeps the icon and only
     * applies the 24dp size, scrimDeepest background and circle shape.
     */
    private fun withIcon(
        provider: IconButtonPlayerControlSkinProvider,
        @DrawableRes newIcon: Int = provider.icon
    ): IconButtonPlayerControlSkinProvider {
        return provider.copy(
            icon = newIcon,
            iconSize = 24.dp,
            backgroundColor = ColorPalette.scrimDeepest,
            backgroundShape = CircleShape
        )
    }

    /**
     * Inside withSkin { } the argument is the default skin, which applyAdStyle copies.
     */
    @Provides
    @IntoSet
    fun adStyleProvider(): PlayerSkinProvider<*> {
        // The cast throws ClassCastException if the default skin is not a LearnMoreSkin. The
        // transport and sticky providers need no cast because their lambda argument is already
        // typed.
        return LearnMoreControlStyle.withSkin {
            applyAdStyle(it as LearnMoreSkin)
        }
    }

    @Provides
    @IntoSet
    fun transportStyleProvider(): PlayerSkinProvider<*> {
        return LoadingTransportSkinProvider.withSkin {
            applyTransportStyle(it)
        }
    }

    @Provides
    @IntoSet
    fun metadataStyleProvider(): PlayerSkinProvider<*> {
        // Same cast pattern as adStyleProvider, here to MetadataSkin.
        return MetadataControlSkin.withSkin {
            applyMetadataStyle(it as MetadataSkin)
        }
    }

    @Provides
    @IntoSet
    fun primaryControlProvider(): PlayerSkinProvider<*> {
        // One-argument withIcon: keeps pauseControlSkin's icon and takes the shared 24dp circular
        // styling.
        return withIcon(pauseControlSkin)
    }

    /**
     * The play control swaps in the transport play icon and takes the same 24dp circular styling.
     */
    @Provides
    @IntoSet
    fun secondaryControlProvider(): PlayerSkinProvider<*> {
        return withIcon(playTheme, TransportConstants.playIcon)
    }

    @Provides
    @IntoSet
    fun seekForwardProvider(): PlayerSkinProvider<*> {
        // Built by a direct copy rather than withIcon, so the source theme's background and shape
        // stay as they are. Only the icon and size change, to 32dp against 24dp for the play and
        // pause controls.
        return with(seekBackTheme) {
            copy(
                icon = TransportConstants.seekBackIcon,
                iconSize = 32.dp
            )
        }
    }

    @Provides
    @IntoSet
    fun seekBackProvider(): PlayerSkinProvider<*> {
        return with(seekForwardTheme) {
            copy(
                icon = TransportConstants.seekForwardIcon,
                iconSize = 32.dp
            )
        }
    }

    @Provides
    @IntoSet
    fun playlistPreviousProvider(): PlayerSkinProvider<*> {
        // The skip controls keep their icons and only change size, to the same 32dp as the seek
        // controls.
        return skipNextControl.copy(
            iconSize = 32.dp
        )
    }

    @Provides
    @IntoSet
    fun playlistNextProvider(): PlayerSkinProvider<*> {
        return skipPreviousControl.copy(
            iconSize = 32.dp
        )
    }

    @Provides
    @IntoSet
    fun stickyStyleProvider(@Named(PLAYER_LIGHT_STYLES) compactStyles: PlayerTextStyles): PlayerSkinProvider<*> {
        // PLAYER_LIGHT_STYLES is the set createTheme passes as compactStyle, so the sticky error
        // control shares the compact text styles.
        return ErrorControlTheme.withSkin {
            applyStickyStyle(compactStyles, it)
        }
    }

    @Provides
    @IntoSet
    fun stickyNavProvider(): PlayerSkinProvider<*> {
        return StickyLearnMoreTheme.withSkin {
            applyStickyNavStyle(it)
        }
    }

    /**
     * The large (player) shape rounds only the top two corners, by 8dp, and leaves the bottom square.
     * RoundedCornerShape(0) means a 0 percent radius, so the medium (info) and small (control) shapes are square.
     */
    @Provides
    fun createTheme(
        @Named(PLAYER_LIGHT_STYLES) compactStyles: PlayerTextStyles,
        @Named(PLAYER_DARK_STYLES) regularStyles: PlayerTextStyles,
        skinProviders: Set<@JvmSuppressWildcards PlayerSkinProvider<*>>
    ): PlayerSkinThemeConfiguration {
        val shapes = PlayerSkinShapes(
            large = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            ),
            medium = RoundedCornerShape(0),
            small = RoundedCornerShape(0)
        )
        // A half-dp divider, handed to the configuration as epeStyle.
        val dividerWidth = DividerWidth(0.5f.dp)

        // Light styles go in as compactStyle and dark as regularStyle; the multibound provider set
        // is handed over as an ImmutableSet.
        return PlayerSkinThemeConfiguration(
            shapes = shapes,
            compactStyle = compactStyles,
            regularStyle = regularStyles,
            epeStyle = dividerWidth,
            customSkinProviders = skinProviders.toImmutableSet(),
        )
    }
}
