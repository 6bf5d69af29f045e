/*
 * Gathers the fullscreen audio player's view ids from R.id under short names, so the bindings
 * refer to this class instead of R. Each field is read from R.id when the class is initialised.
 * The names drop the fullscreen_ prefix of the resource names.
 */
package com.evtetec.media.audio.fullscreen;

/**
 * View ids of the fullscreen audio player layouts, as their view bindings look them up.
 */
public final class FullscreenViewIds
{
    public static final int actionButton = R.id.fullscreen_action_button;
    public static final int animatedImage = R.id.fullscreen_animated_image;
    public static final int backButton = R.id.fullscreen_back_button;
    public static final int durationText = R.id.fullscreen_duration_text;
    public static final int elapsedText = R.id.fullscreen_elapsed_text;
    /**
     * ActivityFullscreenAudioPlayerBinding.bind needs this id to be found in the activity layout,
     * and throws when it is missing.
     */
    public static final int errorLayout = R.id.fullscreen_error_layout;
    public static final int forwardButton = R.id.fullscreen_forward_button;
    public static final int icon = R.id.fullscreen_icon;
    public static final int iconImage = R.id.fullscreen_icon_image;
    public static final int labelText = R.id.fullscreen_label_text;
    public static final int layout = R.id.fullscreen_layout;
    public static final int overlay = R.id.fullscreen_overlay;
    public static final int playButton = R.id.fullscreen_play_button;
    public static final int remainingText = R.id.fullscreen_remaining_text;
    public static final int rewindButton = R.id.fullscreen_rewind_button;
    public static final int seekBar = R.id.fullscreen_seek_bar;
    public static final int separator = R.id.fullscreen_separator;
    public static final int subtitleText = R.id.fullscreen_subtitle_text;
    public static final int titleText = R.id.fullscreen_title_text;
    public static final int toolbar = R.id.fullscreen_toolbar;
    public static final int valueText = R.id.fullscreen_value_text;
    /**
     * Distinct from errorLayout: the activity binding looks up its stub by errorLayout, not by
     * this id.
     */
    public static final int viewStub = R.id.fullscreen_view_stub;
    public static final int volumeButton = R.id.fullscreen_volume_button;
}
