/*
 * Supplies the player skin theme to composable content through static CompositionLocals, whose
 * fallbacks are the light or token defaults. PlayerSkinTheme chooses light or dark overflow and
 * sticky schemes, keeps one remembered copy of each scheme, the shapes and the divider width, and
 * refreshes those copies from the configuration on each recomposition. It then uses the hosting
 * activity's width class to pick text styles, builds the custom skins from the resolved values and
 * provides all of them to content.
 */
package com.evtetec.media.ui.buildingblocks.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * These fallbacks apply only when a local is read with no PlayerSkinTheme above it.
 */
private fun defaultSurfaceColors(): OverflowMenuColorScheme =
    OverflowColorSchemes.lightScheme

private fun defaultStickyColorScheme(): StickyColorScheme =
    StickyColorSchemeDefaults.lightColorScheme

private fun defaultPlayerColorScheme(): PlayerSkinColorScheme =
    ColorSchemeTokens.colorScheme

private fun defaultPlayerShapes(): PlayerSkinShapes =
    ShapeTokens.shapes

/**
 * The fallback custom-skin map is empty, so lookups outside a theme find nothing.
 */
private fun createCustomSkinMap(): MutableMap<String, PlayerSkin> =
    mutableMapOf()

private fun defaultPlayerTextStyles(): PlayerTextStyles =
    PlayerTextStylesDefaults.textStyles

private fun defaultDividerWidth(): DividerWidth =
    BorderTokens.border

/**
 * CompositionLocal for material styled surfaces (Overflow menu, side sheet, dialog, toast, etc.)
 */
internal val LocalSurfaceColors =
    staticCompositionLocalOf { defaultSurfaceColors() }

/**
 * CompositionLocal for material styled player controls (play/pause, scrubber, etc.)
 */
internal val LocalPlayerColorScheme =
    staticCompositionLocalOf { defaultPlayerColorScheme() }

/**
 * CompositionLocal for the sticky controls color scheme.
 */
internal val LocalStickyColorScheme =
    staticCompositionLocalOf { defaultStickyColorScheme() }

/**
 * CompositionLocal for <code>PlayerTextStyles</code>
 */
internal val LocalPlayerTextStyles =
    staticCompositionLocalOf { defaultPlayerTextStyles() }

/**
 * CompositionLocal for <code>PlayerSkinShapes</code>
 */
internal val LocalPlayerShapes =
    staticCompositionLocalOf { defaultPlayerShapes() }

/**
 * Cache of all custom skins provided by the skin theme configuration
 */
internal val LocalCustomSkins =
    staticCompositionLocalOf { createCustomSkinMap() }

/**
 * CompositionLocal for <code>DividerWidth</code>
 */
internal val LocalDividerWidth =
    staticCompositionLocalOf { defaultDividerWidth() }

/**
 * [MaterialTheme] style composable function for skinning all the BuildingBlocks UI components.
 *
 * @param themeConfiguration configuration record for all required aspects
 *        of player skin.
 */
@Composable
fun PlayerSkinTheme(
    themeConfiguration: PlayerSkinThemeConfiguration =
        PlayerSkinThemeConfiguration(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // True selects the configuration's dark overflow scheme and false its light one; by default
    // this follows the system setting.
    val unassignedOverflowMenuColorScheme = if (darkTheme) {
        themeConfiguration.overflowDarkColorScheme
    } else {
        themeConfiguration.overflowLightColorScheme
    }

    // remember has no keys, so this copy is made once and the same instance stays provided, and
    // apply pushes the current configuration values into it on each recomposition. With static
    // locals, providing a new object would recompose all of content, whereas changing existing
    // state recomposes only its readers.
    val overflowMenuColorScheme = remember {
        unassignedOverflowMenuColorScheme.copy()
    }.apply { updateFrom(unassignedOverflowMenuColorScheme) }

    val unassignedStickyColorScheme = if (darkTheme) {
        themeConfiguration.stickyDarkColorScheme
    } else {
        themeConfiguration.stickyLightColorScheme
    }

    // Toggling darkTheme copies the other scheme's two colors into this remembered instance rather
    // than replacing it.
    val stickyColorScheme = remember {
        unassignedStickyColorScheme.copy()
    }.apply { assignStickyColorsFrom(unassignedStickyColorScheme) }

    val colorScheme = remember {
        themeConfiguration.colorScheme.copy()
    }.apply { updateFrom(themeConfiguration.colorScheme) }

    val shapes = remember {
        themeConfiguration.shapes.copy()
    }.apply { updateFrom(themeConfiguration.shapes) }

    // The divider width is taken from the configuration's epeStyle with the same copy-once,
    // assign-each-time pattern.
    val dividerWidth = remember {
        (themeConfiguration.epeStyle.copy())
    }.apply { assignDividerWidthFrom(themeConfiguration.epeStyle) }

    // Throws unless LocalContext unwraps to an Activity.
    val windowSizeClass = findWindowWidthSizeClass(LocalContext.current)

    val playerTextStyles = selectTextStylesForWidth(
        windowSizeClass,
        themeConfiguration
    )

    // Rebuilt on every recomposition and not remembered; entries are keyed by skinKey, so a later
    // provider with a duplicate key replaces the earlier one, and no providers leaves the map
    // empty.
    val customSkins = mutableMapOf<String, PlayerSkin>().apply {
        themeConfiguration.customSkinProviders.forEach { skinProvider ->
            put(
                skinProvider.skinKey,
                skinProvider.createSkin(
                    colorScheme = colorScheme,
                    overflowColorScheme = overflowMenuColorScheme,
                    stickyColorScheme = stickyColorScheme,
                    textStyles = playerTextStyles,
                    shapes = shapes,
                )
            )
        }
    }

    CompositionLocalProvider(
        LocalSurfaceColors provides overflowMenuColorScheme,
        LocalPlayerColorScheme provides colorScheme,
        LocalStickyColorScheme provides stickyColorScheme,
        LocalPlayerTextStyles provides playerTextStyles,
        LocalPlayerShapes provides shapes,
        LocalCustomSkins provides customSkins,
        LocalDividerWidth provides dividerWidth,
    ) {
        content()
    }
}

/**
 * Walks the context wrappers up to the hosting activity and returns its window width size class.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
private inline fun findWindowWidthSizeClass(context: Context): WindowWidthSizeClass {
    var current = context
    while (true) {
        // A context that is not a ContextWrapper, met before any Activity, throws
        // IllegalStateException; an Activity is itself a ContextWrapper, so it passes.
        check(current is ContextWrapper) {
            "findActivity<T>() should be called in the context of an ${Activity::class.java}"
        }
        if (current is Activity) {
            return calculateWindowSizeClass(current).widthSizeClass
        }
        current = current.baseContext
    }
}

private fun selectTextStylesForWidth(
    viewportType: WindowWidthSizeClass,
    playerSkinThemeConfiguration: PlayerSkinThemeConfiguration
): PlayerTextStyles {
    // Only Expanded selects regularStyle; Compact and Medium get compactStyle, so a 700dp-wide
    // window, which is Medium, gets compact styles.
    return when (viewportType) {
        WindowWidthSizeClass.Expanded -> {
            playerSkinThemeConfiguration.regularStyle
        }
        else -> {
            playerSkinThemeConfiguration.compactStyle
        }
    }
}
