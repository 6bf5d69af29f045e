/*
 * Pages through a post's images in a ViewPager, with one ImageView per image loaded by Glide from
 * a URL sized to the screen width. The context and inflater are held weakly. When the inflater is
 * gone, instantiateItem builds a new one from the context, or returns null if the context is gone
 * too. Tapping any page opens the post through the presenter, using the view order last set.
 */
package com.soldedor.android.views.postsCards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.soldedor.android.R;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.post.Post;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PostGalleryAdapter extends PagerAdapter {
    public static final int GALLERY_IMAGE_CYCLE_INTERVAL = 3000; // 3 seconds

    private WeakReference<Context> contextRef;
    private PostContract.Presenter callback;
    private WeakReference<LayoutInflater> inflaterRef;
    private Post post;
    private List<Image> list;
    private int pageCount;
    private int viewOrder;
    private int screenWidth;

    public PostGalleryAdapter(Context context, PostContract.Presenter callback, Post post, int screenWidth) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.post = post;
        // A null post yields an empty list, so getCount returns 0 and no page is ever
        // instantiated.
        this.list = post != null ? post.getImages() : new ArrayList<>();
        // getCount reports this size taken at construction, not a live count of the post's images.
        this.pageCount = list.size();
        inflaterRef = new WeakReference<>(LayoutInflater.from(context));
        this.screenWidth = screenWidth;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        Image currentItem = list.get(position);

        LayoutInflater inflater = inflaterRef.get();
        if (inflater == null) {
            inflater = LayoutInflater.from(contextRef.get());
        }

        if (inflater != null) {
            ImageView galleryImageView = (ImageView) inflater.inflate(R.layout.item_post_gallery_image, container, false);

            Glide.with(galleryImageView.getContext())
                .load(currentItem.getImageUrl(screenWidth))
                .error(R.drawable.content_placeholder_missing)
                .into(galleryImageView);
            galleryImageView.setContentDescription(currentItem.getTitle());
            // The lambda reads viewOrder at tap time, so setViewOrder also affects pages that were
            // already built.
            galleryImageView.setOnClickListener(view -> {
                callback.openPost(post, viewOrder);
            });
            container.addView(galleryImageView);
            return galleryImageView;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // View does not override equals, so this matches a page only when it is the same instance
        // that instantiateItem returned.
        return view != null && view.equals(object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    public void setViewOrder(int viewOrder) {
        this.viewOrder = viewOrder;
    }

}
