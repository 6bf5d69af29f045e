/*
 * Callback interface that receives the Post whose player item changed.
 */
package com.soldedor.android.media;

import com.soldedor.android.models.post.Post;

public interface PlayerItemChangeListener {
  void onPlayerItemChanged(Post post);
}
