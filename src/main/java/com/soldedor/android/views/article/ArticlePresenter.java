/*
 * Serves one article view: fetches a post by id over the network and turns post fields into
 * display text for that view. The constructor registers the presenter on the view, so creating one
 * wires it in. fetchArticle answers asynchronously into the view's setArticle, a toast or a
 * web-view fallback. The authors and taxonomy helpers return an empty SpannableString instead of
 * null, and the sponsor helpers share one test.
 */
package com.soldedor.android.views.article;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.models.post.PostCollection;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ArticlePresenter implements ArticleContract.Presenter {

    private final ArticleContract.View view;

    private Call<PostCollection> recommendationsCall;
    public static final String TAG = "PRESENTER:Article";

    private List<Long> videosPlayed = new ArrayList<>();

    public ArticlePresenter(ArticleContract.View view) {
        this.view = view;

        // A null view skips registration.
        if(view != null) {
            this.view.setPresenter(this);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void fetchArticle(String articleId) {
        // The Retrofit call is enqueued and answers later through the wrapped callback: a post
        // goes to setArticle, an empty body shows an error toast, and a failure falls back to
        // displayWebView.
        Call<Post> c = AbcNetwork.createApi().getPostContent(articleId);

        Log.d("ABCArticle", "== fetching id: "+articleId);

        c.enqueue(new AbcApiResponse<>(new AbcNetwork.Callback<Post>() {
            @Override
            public void onSuccess(Post restResponse) {
                Log.d("ABCArticle", "onSuccess: "+restResponse);

                if(restResponse != null) {
                    view.setArticle(restResponse, true);
                } else {
                    view.showToast(R.string.error_loading);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ABCArticle", "onError: "+e.getMessage());
                view.displayWebView();
            }
        }));
    }

    @Override
    public String formatPostDate(long timestamp) {
        return Utils.formatPostDate(view.getContext(), timestamp);
    }

    @Override
    public void playVideo() {
        view.playVideo();
    }

    @Override
    public boolean isPlaying() {
        // isPlaying is asked only when the view has a video.
        return (view.hasVideo() && view.isPlaying());
    }

    @Override
    public SpannableString getAuthors(Post post) {
        SpannableString authors = null;

        // Any exception while formatting is swallowed; a null or empty result becomes an empty
        // SpannableString so callers can set it without checks.
        try {
            authors = post.getFormattedAuthors(view.getContext());
        } catch(Exception e){}

        if(authors == null || authors.length() <= 0) {
            authors = new SpannableString("");
        }

        return authors;
    }

    @Override
    public SpannableString getTaxonomyLinks(Post post) {
        SpannableString tags = null;

        try {
            tags = post.getFormattedTaxonomy(view.getContext());

        } catch(Exception e) {}

        if(tags == null || tags.length() <= 0) {
            tags = new SpannableString("");
        }

        return tags;
    }

    @Override
    public void openGallery(Post post) {
        Navigator.showGallery(view.getContext(), post, 0);
    }

    @Override
    public boolean hasSponsor(Post post) {
        // True for sponsored posts, or Hoodline posts with a non-empty publisher; it takes the
        // same two branches as getSponsoredText.
        return (post != null && (post.isSponsored() || (post.isHoodline() && hasPublisher(post))));
    }

    @Override
    public String getSponsoredText(Post post) {
        String text = "";

        if(post != null) {
            if (post.isSponsored()) {
                text = view.getString(R.string.label_sponsored);
            } else if (post.isHoodline() && hasPublisher(post)) {
                // The via label, a space, then the publisher name; a post matching neither branch
                // gets an empty string.
                text = view.getString(R.string.label_via) + " " + post.getPublisher();
            }
        }

        return text;
    }

    private boolean hasPublisher(Post post) {
        return (post != null && post.getPublisher() != null && !post.getPublisher().isEmpty());
    }

    @Override
    public void reportTypo(Post post) {
        if(post != null) {
            Context c = view.getContext();
            String config = AbcApplication.getConfigEmail();
            // The email body holds the title, then the post URL, then a blank line.
            String message = post.getTitle() + "\n" + post.getPostUrl() + "\n\n";
            Navigator.sendEmail(c, config, c.getString(R.string.label_report_typo), message);
        }
    }

    @Override
    public void fetchSponsoredLinks() {
        // The widget is shown only when the Taboola flag and the article-details placement flag
        // are both on.
        if(AbcApplication.getAdConfig().isTaboolaEnabled() && AbcApplication.getAdConfig().getTaboolaConfig().getPlacement().getArticledetails().getEnabled()) {
            view.displayTaboolaWidget();
        }
    }

}
