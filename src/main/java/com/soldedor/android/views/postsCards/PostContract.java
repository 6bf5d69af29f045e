/*
 * Defines the two sides of a post card. The Presenter turns a Post into display strings, segment
 * and sponsor decisions, and navigation actions. The View exposes the card's context, its media
 * loading steps and its attach or detach hooks. The View receives its Presenter through the
 * BaseView contract, and the Presenter reads strings back through the View, so each side holds a
 * reference to the other.
 */
package com.soldedor.android.views.postsCards;

import android.content.Context;
import android.text.Spanned;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostSegment;

public interface PostContract {
    interface Presenter extends BasePresenter {
        String formatPostDate(long timestamp);

        void sharePost(Post post);

        void viewSegment(Post post);

        Spanned getExcerpt(Post post);

        boolean hasSponsor(Post post);

        boolean isHoodline(Post post);

        String getSponsoredText(Post post);

        /**
         * viewOrder travels with the opened post, and PostPresenter's one-argument overload passes
         * 0 in its place.
         */
        void openPost(Post post, int viewOrder);

        void openPost(Post post);

        String getSegmentText(Post post);

        PostSegment getSegment(Post post);

        String getAlertText(Context context, Post post);

        String getMediaContentDescription(Context context, Post post);

        String getGalleryIconContentDescription(Context context, Post post);
    }

    interface View extends BaseView<Presenter> {

        Context getContext();

        Presenter getPresenter();

        String getString(int stringId);

        boolean hasGallery();

        void loadGalleryPager();

        void loadImage();

        boolean hasVideo();

        void loadVideoImage();

        void loadCollectionImage();

        void setCollectionDescription();

        android.view.View getRootView();

        void attach();

        void detach();

        boolean isPlaying();
    }
}
