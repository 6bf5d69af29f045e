/*
 * Binds a view tree's four required children to typed fields, so callers can use them without
 * repeated lookups. bind looks each child up by its VideoViewIds id in a fixed order. The first
 * child not found ends the search and raises a NullPointerException naming that id, so a returned
 * binding has every field filled. getRoot returns the view passed to bind, which is neither looked
 * up nor cast, so any ViewGroup root is accepted.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class VideoInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LinearLayout infoContainer;

  private VideoInfoBinding(@NonNull View rootView, @NonNull ImageView infoIcon,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull LinearLayout infoContainer) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = VideoViewIds.infoIconId;
      // findChildViewById searches only beneath rootView, so a rootView that is not a ViewGroup
      // fails this first lookup, and the error names infoIconId.
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = VideoViewIds.infoTitleTextId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = VideoViewIds.infoSubtitleTextId;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = VideoViewIds.infoContainerId;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      return new VideoInfoBinding(rootView, infoIcon, titleText, subtitleText, infoContainer);
    }
    // Example: if infoIcon and titleText are found but subtitleText is not, id still holds
    // infoSubtitleTextId here, so that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
