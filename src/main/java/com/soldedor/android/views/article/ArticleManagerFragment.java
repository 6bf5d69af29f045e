/*
 * Shows one article at a time in a child container and moves between articles taken from a cached
 * list of posts, driven by menu buttons, swipes on title strips and the back key. onCreate reads
 * the launch arguments and fetches the list by its cache key. processCachedArticleList then finds
 * the current post's position, which sets the widget index, the next-link text and which prev/next
 * menu items are enabled. Every move builds a new Bundle and goes through loadArticle, which swaps
 * in a new ArticleFragment with a directional animation, pushes it on the child back stack and
 * pairs it with a new ArticlePresenter. goBack pops that stack and works out the position again;
 * two flags block further moves until a delayed reset runs.
 */
package com.soldedor.android.views.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.animation.SimpleAnimatorCallback;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.NextTitleView;
import com.soldedor.android.customViews.PreviousArticleView;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

/**
 * Serves as the view for its manager presenter and as the loader each child ArticleFragment calls
 * to move to another article.
 */
public class ArticleManagerFragment extends AbstractAbcFragment implements ArticleManagerContract.View, ArticleFragment.ArticleLoader {

    public static final String FOLLOW_VIEW_TAG = "view_tag_follow_segment";
    public static final int MAX_SEGMENTS_SHOWN = 3;
    /**
     * Passed to loadArticle to pick animations; only DIRECTION_DOWN is tested there, so any other
     * value gets the upward set.
     */
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_UP = -1;
    /**
     * articleIndex holds this until processCachedArticleList finds the current post in the list;
     * while it does, launchNextArticle and launchPreviousArticle load nothing.
     */
    private static final int INVALID_INDEX = -1;

    private ArticleManagerContract.Presenter presenter;
    private ArticleFragment articleFragment = null;
    private OnFragmentActivityInteractionListener listener;
    /**
     * The post now shown, set from the arguments, from each loaded bundle and from the fragment
     * goBack reveals; its id is what locates articleIndex.
     */
    private Post article = null;
    private Post video = null;
    /**
     * Null when no cache key was given or nothing was cached under it, which selects the lone menu
     * without prev/next items.
     */
    private ArrayList<Post> articleList = null;
    private String cacheKey = null;
    /**
     * Parsed as a base-10 id only when article is null.
     */
    private String articleId = null;
    private String articleTitle = null;
    private String contentType;
    /**
     * Link text of the post after the current one; while null, the next menu item stays disabled.
     */
    private String nextLinkText = null;
    /**
     * Set to articleIndex by processCachedArticleList and stepped by the launch methods, with
     * decrementWidgetIndex keeping it at 0 or above.
     */
    private int widgetIndex = 0;
    /**
     * Defaults to -1 when POST_VIEW_COUNT is absent; goes up by one on each forward move and down
     * by one on each backward move.
     */
    private int articleViewCount = 0;
    private int scrollDirection = 0;
    private int articleIndex = INVALID_INDEX;
    private int currentPosition = 0;
    private int playState = 0;
    private boolean isDirectOpen;
    private boolean isArticleRollover = false;
    private boolean isLeaving = false;
    /**
     * True from commit until the delayed reset in loadArticle; the prev/next menu items are
     * ignored meanwhile.
     */
    private boolean isFragmentTransactionOccuring = false;
    /**
     * Set by the swipe listeners so one gesture launches at most one article; cleared by the same
     * delayed reset.
     */
    private boolean isTransitioning = false;
    /**
     * From POST_FRESH; when true, processCachedArticleList neither searches the list for the post
     * nor reads the next link text.
     */
    private boolean skipCache = false;
    private AnalyticsHelper analyticsHelper;
    private AppKeys appKeys = AbcApplication.getAdConfig();
    private String notificationTopic;
    /**
     * Kept from onCreateOptionsMenu so initMenuNavigation can update the items after each move.
     */
    private Menu menu;
    private boolean videoAutoPlay = false;

    /**
     * onCreate reads the bundle's keys, and onCreateView passes the same bundle to the first
     * ArticleFragment.
     */
    public static ArticleManagerFragment newInstance(Bundle bundle) {
        ArticleManagerFragment fragment = new ArticleManagerFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setPresenter(ArticleManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the share, prev and next items never
        // appear.
        setHasOptionsMenu(true);

        // Gather arguments
        final Bundle args = getArguments();
        if (args != null) {
            article = args.getParcelable("POST_MODEL");
            skipCache = args.getBoolean("POST_FRESH", false);
            articleId = args.getString("POST_ID", null);
            articleTitle = args.getString("POST_TITLE", null);
            cacheKey = args.getString("CACHE_KEY");
            // VIDEO_TIME and PLAY_STATE fall back to the fields' initial 0 when absent.
            currentPosition = args.getInt("VIDEO_TIME", currentPosition);
            playState = args.getInt("PLAY_STATE", playState);
            articleViewCount = args.getInt("POST_VIEW_COUNT", -1);
            isArticleRollover = args.getBoolean("POST_ROLLOVER", false);
            isDirectOpen = args.getBoolean("notification_type", false);
            notificationTopic = args.getString("notification_topic", null);
            videoAutoPlay = args.getBoolean("VIDEO_AUTO_PLAY", false);
            args.getString("URL", null);
        }

        // Get post list from cache
        if (cacheKey != null) {
            // The cached object is cast to a list of posts; a missing entry leaves articleList
            // null.
            articleList = (ArrayList<Post>) dataCache.getCacheData(cacheKey);
        }
        // Must run after article and articleId are read, since it matches list entries against
        // them; a null or empty list leaves articleIndex at INVALID_INDEX.
        processCachedArticleList(articleList);

        if(article != null) {
            Log.d("DISABLE_FEATUREDMEDIA", "isDisabled: "+article.isDisableFeaturedMedia()+"\n\ttype: "+article.getType());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_article_manager, container, false);

        // Needs rootView inflated and listener set by onAttach; with no listener the toolbar is
        // not configured.
        setToolbar();

        FragmentManager fm = getChildFragmentManager();
        // The first article gets this fragment's own arguments.
        articleFragment = ArticleFragment.newInstance(getArguments());
        articleFragment.setArticleLoader(this);

        // commitNow puts the first article in the container before the view is returned; it is not
        // on the back stack, so goBack can never pop it.
        fm.beginTransaction().add(R.id.article_container, articleFragment).commitNow();

        // Create Presenter for Article Fragment
        new ArticlePresenter(articleFragment);

        return rootView;
    }

    @Override
    public void onAuthChange(Context c, Intent i) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(articleFragment != null) {
            // Only the current child is released here; outgoing children are released by the
            // delayed task in loadArticle.
            articleFragment.releaseVideo();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Listeners must be null'ed to free Activity before it gets destroyed
        listener = null;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("ARTICLE_DEBUG", "onSaveInstanceState");

        if (article != null) {
            // Only the current post's id is saved, under the same POST_ID key that onCreate reads
            // from the arguments.
            outState.putString("POST_ID", String.valueOf(article.getId()));
        }

        outState.remove("android:support:fragments");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d("ARTICLE_DEBUG", "onCreateOptionsMenu");

        // Clearing first keeps items from doubling when the menu is rebuilt.
        menu.clear();
        if (articleList == null) {
            inflater.inflate(R.menu.menu_article_lone, menu);
        } else {
            inflater.inflate(R.menu.menu_article, menu);
        }
        this.menu = menu;
        // Runs after this.menu is set, because initMenuNavigation does nothing while menu is null.
        initMenuNavigation();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Share post
            case R.id.action_share:
                // Share Post
                Navigator.sharePost(getContext(), (article == null ? articleFragment.getArticle() : article));
                return true;

            // Switch to Previous Article
            case R.id.action_prev:
                // Not only disable menu option, but also by adding this, act as fail safe that disallows action when a transaction is happening
                Log.d("ARTICLE_TRAX", "prev: " + isFragmentTransactionOccuring);
                if (!isFragmentTransactionOccuring) {
                    launchPreviousArticle(false);
                }
                return true;

            // Switch to Next Article
            case R.id.action_next:
                Log.d("ARTICLE_TRAX", "next: " + isFragmentTransactionOccuring);
                if (!isFragmentTransactionOccuring) {
                    launchNextArticle(false);
                }
                return true;

            case android.R.id.home:
                if (getActivity() != null) {
                    // Up closes the activity outright instead of popping the child back stack.
                    getActivity().finish();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean hasVideo() {
        return (articleFragment != null) ? articleFragment.hasVideo() : false;
    }

    @Override
    public boolean isVideoFullscreen() {
        return (articleFragment != null) ? articleFragment.isVideoFullscreen() : false;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns false when there is no child to take the key.
        return (articleFragment != null) ? articleFragment.dispatchKeyEvent(event) : false;
    }

    @Override
    public boolean onBackPressedHandled() {
        // Returns false once only the first article remains, since it was never put on the back
        // stack.
        return goBack();
    }

    @Override
    public void loadArticle(Bundle bundle, int direction, boolean dragged) {
        // A null bundle changes nothing; otherwise article is updated and processCachedArticleList
        // runs again so articleIndex, widgetIndex and nextLinkText match the new post.
        if (bundle != null) {
            article = bundle.getParcelable("POST_MODEL");

            processCachedArticleList(articleList);

            ArticleFragment oldFragment = articleFragment;
            articleFragment = ArticleFragment.newInstance(bundle);
            articleFragment.setArticleLoader(this);

            Post post = bundle.getParcelable("POST_MODEL");
            // Without a post in the bundle no transaction is made.
            if (post != null) {
                long id = post.getId();

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                // Set transition animation
                if (direction == DIRECTION_DOWN) {
                    if (dragged) {
                        transaction.setCustomAnimations(R.anim.from_bottom_article_dragged, R.anim.to_top_article_dragged, R.anim.to_bottom_article, R.anim.from_top_article);
                    } else {
                        transaction.setCustomAnimations(R.anim.from_bottom_article_dragged, R.anim.to_top_article, R.anim.to_bottom_article, R.anim.from_top_article);
                    }
                } else {
                    if (dragged) {
                        transaction.setCustomAnimations(R.anim.from_top_article_dragged, R.anim.to_bottom_article_dragged, R.anim.to_top_article, R.anim.from_bottom_article_dragged);
                    } else {
                        transaction.setCustomAnimations(R.anim.from_top_article, R.anim.to_bottom_article, R.anim.to_top_article, R.anim.from_bottom_article_dragged);
                    }
                }

                // Stop playback in the outgoing article
                if (oldFragment != null) {
                    // The outgoing video is only paused here and released after the exit animation
                    // has had time to run.
                    oldFragment.pauseVideo();
                }

                isFragmentTransactionOccuring = true;
                // The post id serves as both fragment tag and back-stack name; commit is
                // asynchronous, hence the flag set just before.
                transaction.replace(R.id.article_container, articleFragment, String.valueOf(id)).addToBackStack(String.valueOf(id)).commit();

                final ArticleFragment oldF = oldFragment;
                // After 444 ms both flags are cleared and the old fragment's video released; until
                // then menu and swipe moves are ignored.
                new Handler().postDelayed(() -> {
                    // Reset transaction flags (for menu navigation)
                    isFragmentTransactionOccuring = false;
                    isTransitioning = false;

                    if (oldF != null) {
                        oldF.releaseVideo();
                    }
                }, 444);
            }

            // Create presenter for the new article fragment
            new ArticlePresenter(articleFragment);
        }

    }

    @Override
    public void previousArticle() {
        if (!goBack()) {
            // With nothing left on the child back stack, leaving the first article closes the
            // activity.
            getActivity().finish();
        }
    }

    @Override
    public int getWidgetIndex() {
        return widgetIndex;
    }

    @Override
    public void setWidgetIndex(int widgetIndex) {
        this.widgetIndex = widgetIndex;
    }

    @Override
    public void incrementWidgetIndex() {
        this.widgetIndex++;
    }

    @Override
    public void decrementWidgetIndex() {
        this.widgetIndex--;

        // Clamps at zero: 0 goes to -1 and back to 0.
        if (this.widgetIndex < 0) {
            this.widgetIndex = 0;
        }
    }

    @Override
    public void showNextVideoTitle() {
        showNextArticleTarget();
    }

    @Override
    public void showPrevVideoTitle() {
        showPrevArticleTarget();
    }

    @Override
    public void prepPreviousVideoDragHandler() {

    }

    @Override
    public void animateNextTitle(float translationY, Runnable callback) {
        Log.d("ABCArticle:NEW", "anim title, " + translationY);
        // Get View
        NextTitleView nextTitle = rootView.findViewById(R.id.post_next_title);

        // Animate Title
        nextTitle.animate()
                .translationY(translationY)
                .setDuration(111)
                .setListener(new SimpleAnimatorCallback(callback))
                .start();
    }

    @Override
    public NextTitleView getNextTitleView() {
        return rootView.findViewById(R.id.post_next_title);
    }

    @Override
    public PreviousArticleView getPrevTitleView() {
        return rootView.findViewById(R.id.post_prev_title);
    }

    @Override
    public void launchNextArticle(boolean fromSwipe) {
        // The widget index rises and the video pauses even when no next article exists; the
        // article only changes inside the guarded block below.
        incrementWidgetIndex();

        isLeaving = true;

        if(articleFragment != null) {
            articleFragment.pauseVideo();
        }

        // End any active timer if user is navigating away
        if (analyticsHelper != null) {
            analyticsHelper.trackCardViewTimedActionEnd();
        }

        int size = 0;
        if (articleList != null) {
            size = articleList.size();
        }

        Bundle bundle = new Bundle();
        Log.d("SWIPE", "next - " + fromSwipe + " " + articleIndex);

        // Needs a known index short of the last: with 5 posts, index 3 loads post 4; at index 4
        // nothing loads.
        if (size > 0 && articleIndex != INVALID_INDEX && articleIndex < (size - 1)) {
            articleIndex++;

            bundle.putParcelable("POST_MODEL", articleList.get(articleIndex));
            bundle.putString("CACHE_KEY", cacheKey);
            bundle.putBoolean("POST_ROLLOVER", true);
            // Pre-increment so the new fragment receives the updated count.
            bundle.putInt("POST_VIEW_COUNT", ++articleViewCount);
            bundle.putBoolean("VIDEO_AUTO_PLAY", videoAutoPlay);
            loadArticle(bundle, DIRECTION_DOWN, fromSwipe);

            // Refreshes the menu after the index moved, so next is disabled once the last post is
            // shown.
            initMenuNavigation();
        }

    }

    @Override
    public void launchPreviousArticle(boolean fromSwipe) {
        decrementWidgetIndex();

        isLeaving = true;

        if(articleFragment != null) {
            articleFragment.pauseVideo();
        }

        // End any active timer if user is navigating away
        if (analyticsHelper != null) {
            analyticsHelper.trackCardViewTimedActionEnd();
        }

        int size = 0;
        if (articleList != null) {
            size = articleList.size();
        }

        Bundle bundle = new Bundle();
        Log.d("SWIPE", "prev - " + fromSwipe + " " + articleIndex);

        // Needs a known index above 0: index 1 loads post 0, after which prev is disabled.
        if (size > 0 && articleIndex != INVALID_INDEX && articleIndex > 0) {

            articleIndex--;

            bundle.putParcelable("POST_MODEL", articleList.get(articleIndex));
            bundle.putString("CACHE_KEY", cacheKey);
            bundle.putBoolean("POST_ROLLOVER", true);
            bundle.putInt("POST_VIEW_COUNT", --articleViewCount);
            bundle.putBoolean("VIDEO_AUTO_PLAY", videoAutoPlay);
            loadArticle(bundle, DIRECTION_UP, fromSwipe);

            initMenuNavigation();
        }

    }

    @Override
    public void setNextTitle() {
        NextTitleView nextTitle = getNextTitleView();
        if (nextTitle != null) {

            // Applies only when articleIndex is between 0 and size - 2, so the last post leaves
            // the title unchanged.
            if (articleIndex >= 0 && articleIndex < articleList.size() - 1) {
                TextView title = nextTitle.findViewById(R.id.post_next_title_text);

                if (title != null) {
                    Post newPost = articleList.get(articleIndex + 1);

                    if (newPost != null) {
                        nextLinkText = newPost.getCalloutText();

                        title.setText(nextLinkText);

                    }
                }
            }
        }
    }

    private boolean goBack() {
        boolean success = false;

        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // popBackStackImmediate runs the pop at once, so findFragmentById returns the revealed
            // fragment on the next line.
            fm.popBackStackImmediate();

            // Point at the article now shown and find its place in the list again
            if (fm.findFragmentById(R.id.article_container) instanceof ArticleFragment) {
                articleFragment = (ArticleFragment) fm.findFragmentById(R.id.article_container);
                article = articleFragment.getArticle();
                processCachedArticleList(articleList);
                initMenuNavigation();
            }

            // Returns true whenever an entry was popped, even if the revealed fragment is not an
            // ArticleFragment.
            success = true;
        }

        return success;
    }

    /**
     * Does nothing for a null or empty list. Otherwise the current post's id comes from article,
     * else from parsing articleId, with Long.MIN_VALUE meaning no id.
     */
    private void processCachedArticleList(ArrayList<Post> cache) {
        if (cache != null && cache.size() > 0) {
            // Set current headline index and enabling prev/next buttons based off `articleIndex` and `cache` list
            long postId = (article != null ? article.getId() : Long.MIN_VALUE);
            if (postId == Long.MIN_VALUE) {
                if (articleId != null && !articleId.isEmpty()) {
                    try {
                        // An unparsable id leaves the Long.MIN_VALUE marker, so the search below
                        // is skipped.
                        postId = Long.parseLong(articleId, 10);
                    } catch (Exception e) {
                        // Intentional - do nothing
                    }
                }
            }

            if (postId != Long.MIN_VALUE && !skipCache) {
                int len = cache.size();
                // The loop does not stop at the first match, so with duplicate ids the last one
                // wins; if none match, articleIndex keeps its earlier value.
                for (int i = 0; i < len; i++) {
                    Post p = cache.get(i);
                    if (p != null && p.getId() == postId) {
                        articleIndex = i;
                    }
                }
            }

            // With ids [10, 20, 30] and current post 20: articleIndex 1, widget index 1, and
            // nextLinkText taken from the post with id 30. At the last post nextLinkText keeps its
            // previous value.
            int nextIndex = articleIndex + 1;
            if (articleIndex != INVALID_INDEX) {
                // Set widget index to current article position
                setWidgetIndex(articleIndex);

                // Set next link text from the following post
                if (nextIndex < cache.size() && !skipCache) {
                    Post p = cache.get(nextIndex);
                    nextLinkText = (p != null ? p.getLinkText() : null);
                }
            } else {
                // Default to position 0
                setWidgetIndex(0);
            }

        }
    }

    /**
     * Prev/next are hidden when there is no list. Next is disabled at the last index or when
     * nextLinkText is null, and prev is enabled only when articleIndex is above 0.
     */
    private void initMenuNavigation() {

        if (menu != null) {
            final int size = (articleList != null ? articleList.size() : 0);
            Log.d("ARTICLE_NAV", size + " " + articleIndex);
            MenuItem next = menu.findItem(R.id.action_next),
                    prev = menu.findItem(R.id.action_prev);

            if (next != null) {
                if (size > 0) {
                    next.setVisible(true);

                    if (articleIndex == (size - 1) || nextLinkText == null) {
                        next.setEnabled(false);
                    } else {
                        next.setEnabled(true);
                    }
                } else {
                    next.setVisible(false);
                }
            }

            if (prev != null) {
                if (size > 0) {
                    prev.setVisible(true);

                    if (articleIndex > 0) {
                        prev.setEnabled(true);
                    } else {
                        prev.setEnabled(false);
                    }
                } else {
                    prev.setVisible(false);
                }
            }
        }
    }

    private void setToolbar() {
        // Relies on the listener set in onAttach; the title is blanked and a back arrow set as
        // home icon.
        if (listener != null) {
            // Set Fragment Action Bar
            Toolbar myToolbar = rootView.findViewById(R.id.toolbar);
            listener.setFragmentActionBar(myToolbar);
            listener.setHomeAsUpEnabled(true);

            // Load blank title
            listener.setToolbarTitle("");

            listener.setHomeIcon(R.drawable.ic_arrow_back_blue);
        }
    }

    /**
     * Slides the next-title strip into view, then installs a swipe-up listener on it with the
     * article container. A swipe launches the next article once per transition, and 150 ms later
     * the strip slides down by its own height.
     */
    private void showNextArticleTarget() {
        FrameLayout fl = rootView.findViewById(R.id.article_container);

        final NextTitleView nextTitle = rootView.findViewById(R.id.post_next_title);

        animateNextTitle(0.0f, () -> nextTitle.setOnSwipeUpListener(view -> {
            if(!isTransitioning) {
                isTransitioning = true;
                launchNextArticle(true);
            }

            // Hide the title bar again after a short delay
            final Handler h = new Handler();
            h.postDelayed(() -> animateNextTitle(nextTitle.getHeight(), null), 150);
        }, fl));
    }

    /**
     * Sizes the previous-title strip to the height of the activity's post_headline view, shows it
     * and installs a swipe-down listener guarded by isTransitioning; requireActivity throws if the
     * fragment is detached.
     */
    private void showPrevArticleTarget() {
        FrameLayout fl = rootView.findViewById(R.id.article_container);
        final PreviousArticleView nextTitle = rootView.findViewById(R.id.post_prev_title);
        ViewGroup.LayoutParams params = nextTitle.getLayoutParams();
        int height = (requireActivity().findViewById(R.id.post_headline)).getHeight();
        params.height = height;
        nextTitle.setLayoutParams(params);
        nextTitle.setVisibility(View.VISIBLE);
        nextTitle.setOnSwipeDownListener(view -> {
            if(!isTransitioning) {
                isTransitioning = true;
                launchPreviousArticle(true);
            }
        }, fl, fl);
    }

    public void onKeyVolumeUp() {
        // Forwards volume-up to the current child, if any.
        if(articleFragment != null) {
            articleFragment.enableVolume();
        }
    }

}
