/*
 * Callbacks from the up-next overlay: countdown done with a possibly null next post, replay,
 * recommendations, or close.
 */
package com.soldedor.android.views.videoPlayer.upNext;

import androidx.annotation.Nullable;

import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

public interface VideoUpNextInteractionListener {

  void onCountdownComplete(@Nullable Post nextUpVideo);

  void onReplay();

  void onRecommendations(ArrayList<Post> recommendations);

  void onClose();
}
