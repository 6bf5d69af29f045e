/*
 * Defines the presenter and view pair for one article screen. The presenter loads the article and
 * sponsored links, builds author, taxonomy and sponsor text, starts video and opens reports and
 * galleries. The view shows the article, ads and widgets and exposes the video player's state.
 */
package com.soldedor.android.views.article;

import android.content.Context;
import android.text.SpannableString;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.videoPlayer.VideoPlayerFragment;

public interface ArticleContract {

    interface Presenter extends BasePresenter {
        void fetchArticle(final String articleId);
        void fetchSponsoredLinks();

        void playVideo();

        boolean isPlaying();

        SpannableString getAuthors(Post article);

        SpannableString getTaxonomyLinks(Post article);

        String getSponsoredText(Post article);

        void reportTypo(final Post article);

        void openGallery(final Post article);

        boolean hasSponsor(Post article);

        String formatPostDate(long date);

    }

    interface View extends BaseView<Presenter> {
        Post getArticle();

        void releaseVideo();

        void playVideo();

        boolean hasVideo();

        boolean isVideoFullscreen();

        void hideAds();
        void scrollTop();
        void displayWebView();

        void displayTaboolaWidget();

        /**
         * The fresh flag is passed with the article, so the view can tell a newly loaded article
         * from one it already has.
         */
        void setArticle(Post article, boolean fresh);

        void pauseVideo();
        void setAuthors();
        void setRelatedTopics();
        void setRecommendationExcludedIds(String ids);
        void setRelatedVideo(Post article);
        void setArticleLoader(ArticleFragment.ArticleLoader articleLoader);
        /**
         * Play state, time, position and index can be both read and set through the view, so
         * playback state can be carried over between players.
         */
        void setVideoPlayState(int playState);
        int getCurrentPlayState();
        void setVideoTime(int time);
        int getCurrentPosition();
        void setVideoIndex(int index);
        boolean isPlaying();
        Context getContext();
        String getString(int resId);

        VideoPlayerFragment getVideoFragment();
    }
}
