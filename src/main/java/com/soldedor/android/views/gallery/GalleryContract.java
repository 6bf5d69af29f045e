/*
 * Declares the gallery's view and presenter pair. The view switches between a list and a pager at
 * a position, shows or hides its toolbar, and reports the stages of preparing an image share. The
 * presenter handles pager clicks, image display and sharing an image from a post.
 */
package com.soldedor.android.views.gallery;

import android.content.Context;

import com.soldedor.android.common.BasePresenter;
import com.soldedor.android.common.BaseView;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.post.Post;

public interface GalleryContract {
    interface View extends BaseView<Presenter> {

        void showList(int position);
        void showPager(int position);

        void hideToolbar(boolean hideToolbar);
        void showToolbar(boolean forceShow);
        boolean toggleToolbar(boolean hideInFullscreenMode);
        void prepareShareImage();
        void finishPrepareShareImage();
        void onShareError();
    }

    interface Presenter extends BasePresenter {
        boolean onPagerItemClick();
        void showImage(int position);
        void shareImage(Context context, Post post, Image selectedImage);

    }
}
