/*
 * Maps readable property names to the module's R.drawable ids; each value is only an Int resource
 * id, which the caller still has to resolve into a drawable. The names mix camelCase, snake_case
 * and upper case, and callers use them as spelled, so renaming a property breaks its callers.
 */
package com.evtetec.cuento.compose.abc

import androidx.annotation.DrawableRes

/**
 * Drawable resources of the ABC compose module, named as the component binders use them.
 */
object AbcResources {
    /**
     * AbcInlineAmbientComponentDetailBinder uses this as the error placeholder for a video
     * thumbnail, tinted with the video color scheme's placeholder tint.
     */
    @DrawableRes val thumbnailPlaceholder: Int = R.drawable.abc_thumbnail_placeholder
    @DrawableRes val imagePlaceholder: Int = R.drawable.abc_image_placeholder
    @DrawableRes val abcVideo: Int = R.drawable.abc_video
    /**
     * followIcon, followedIcon and followingIcon are three separate drawables.
     */
    @DrawableRes val followIcon: Int = R.drawable.abc_follow_icon
    @DrawableRes val followedIcon: Int = R.drawable.abc_followed_icon
    @DrawableRes val followingIcon: Int = R.drawable.abc_following_icon
    @DrawableRes val close: Int = R.drawable.abc_close
    @DrawableRes val iconDot: Int = R.drawable.abc_icon_dot
    @DrawableRes val inlineActionChevron: Int = R.drawable.abc_inline_action_chevron
    @DrawableRes val chevronIcon: Int = R.drawable.abc_chevron_icon
    @DrawableRes val arrowRight: Int = R.drawable.abc_arrow_right
    @DrawableRes val caret: Int = R.drawable.abc_caret
    @DrawableRes val TvIcon: Int = R.drawable.abc_tv_icon
    @DrawableRes val pinIcon: Int = R.drawable.abc_pin_icon
    @DrawableRes val shareIcon: Int = R.drawable.abc_share_icon
    @DrawableRes val ctaIcon: Int = R.drawable.abc_cta_icon
    @DrawableRes val errorButtonIcon: Int = R.drawable.abc_error_button_icon
    @DrawableRes val ic_play: Int = R.drawable.abc_ic_play
    /**
     * The property name and the resource name differ; the resource has no icon_ prefix.
     */
    @DrawableRes val icon_podcast_episode_currently_playing: Int = R.drawable.abc_podcast_episode_currently_playing
    @DrawableRes val INFO_ICON: Int = R.drawable.abc_info_icon
    @DrawableRes val DEFAULT_AVATAR: Int = R.drawable.abc_default_avatar
    @DrawableRes val DEMOCRAT_AVATAR: Int = R.drawable.abc_democrat_avatar
    @DrawableRes val REPUBLICAN_AVATAR: Int = R.drawable.abc_republican_avatar
    /**
     * This is a dark and light pair, and the caller chooses between them.
     */
    @DrawableRes val pageIconDark: Int = R.drawable.abc_page_icon_dark
    @DrawableRes val pageIconLight: Int = R.drawable.abc_page_icon_light
    @DrawableRes val showThumbnailPlaceholder: Int = R.drawable.abc_show_thumbnail_placeholder
}
