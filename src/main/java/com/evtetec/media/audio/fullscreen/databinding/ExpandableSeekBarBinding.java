/*
 * Gathers three time labels, four image controls and an expandable seek bar from a player layout
 * into one holder. bind resolves each by id below the given root, in declaration order, and aborts
 * on the first id with no matching child. A caller therefore gets either a fully populated binding
 * or an exception. The root stays a plain View, so bind places no requirement on the container's
 * class.
 */
package com.evtetec.media.audio.fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.audio.fullscreen.FullscreenViewIds;
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar;
import com.google.android.material.textview.MaterialTextView;

public final class ExpandableSeekBarBinding implements ViewBinding {

    /**
     * Typed as View rather than ConstraintLayout, so nothing is cast and any container type is
     * accepted.
     */
    private final View rootView;

    public final MaterialTextView elapsedText;

    public final AppCompatImageView playButton;

    public final AppCompatImageView rewindButton;

    public final MaterialTextView durationText;

    public final AppCompatImageView forwardButton;

    public final AppCompatImageView volumeButton;

    public final ExpandableTravelSeekBar seekBar;

    public final MaterialTextView remainingText;

    /**
     * Private, so instances come only from bind, which passes only arguments that have already
     * passed their null checks.
     */
    private ExpandableSeekBarBinding(
            final View rootView,
            final MaterialTextView elapsedText,
            final AppCompatImageView playButton,
            final AppCompatImageView rewindButton,
            final MaterialTextView durationText,
            final AppCompatImageView forwardButton,
            final AppCompatImageView volumeButton,
            final ExpandableTravelSeekBar seekBar,
            final MaterialTextView remainingText)
    {
        this.rootView = rootView;
        this.elapsedText = elapsedText;
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.durationText = durationText;
        this.forwardButton = forwardButton;
        this.volumeButton = volumeButton;
        this.seekBar = seekBar;
        this.remainingText = remainingText;
    }

    @NonNull
    public static ExpandableSeekBarBinding bind(@NonNull final View rootView)
    {
        // findChildViewById returns null both when the id is absent and when rootView is not a
        // ViewGroup; in either case the check below throws.
        final MaterialTextView elapsedText = ViewBindings.findChildViewById(rootView, FullscreenViewIds.elapsedText);
        if (elapsedText == null)
        {
            // getResourceName turns the int id into its package:type/name form, so the message
            // identifies the layout entry instead of a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.elapsedText));
        }

        final AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, FullscreenViewIds.playButton);
        if (playButton == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.playButton));
        }

        final AppCompatImageView rewindButton = ViewBindings.findChildViewById(rootView, FullscreenViewIds.rewindButton);
        if (rewindButton == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.rewindButton));
        }

        final MaterialTextView durationText = ViewBindings.findChildViewById(rootView, FullscreenViewIds.durationText);
        if (durationText == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.durationText));
        }

        final AppCompatImageView forwardButton = ViewBindings.findChildViewById(rootView, FullscreenViewIds.forwardButton);
        if (forwardButton == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.forwardButton));
        }

        final AppCompatImageView volumeButton = ViewBindings.findChildViewById(rootView, FullscreenViewIds.volumeButton);
        if (volumeButton == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.volumeButton));
        }

        // The lookup is typed as ExpandableTravelSeekBar. A view with this id but of a different
        // class passes the null check and fails with a ClassCastException on assignment.
        final ExpandableTravelSeekBar seekBar = ViewBindings.findChildViewById(rootView, FullscreenViewIds.seekBar);
        if (seekBar == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.seekBar));
        }

        final MaterialTextView remainingText = ViewBindings.findChildViewById(rootView, FullscreenViewIds.remainingText);
        if (remainingText == null)
        {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(FullscreenViewIds.remainingText));
        }

        // Reached only when all eight lookups succeed. The argument order must match the
        // constructor, because the text views share one type and the image views share another, so
        // swapping two of them would still compile.
        return new ExpandableSeekBarBinding(rootView, elapsedText, playButton,
                rewindButton, durationText, forwardButton, volumeButton,
                seekBar, remainingText);
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return rootView;
    }
}
