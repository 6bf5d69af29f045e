/*
 * Shows a post's images in one layout with two modes: a two-column staggered grid list and a
 * full-screen pager laid over it, switched by changing the pager's visibility and recording the
 * result in mode. onCreate reads the post and view count from the arguments, merges ad keys and
 * starts analytics timing. onCreateView sets up the toolbar through the activity listener,
 * restores the saved position, mode and toolbar flag, and builds the ad managers before the list
 * and pager adapters that take them. currentPosition is shared state: the pager listener sets it,
 * and back, up, share and onResume read it.
 */
package com.soldedor.android.views.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.ads.AbcAdManager;
import com.soldedor.android.ads.LanvaLorAdPosition;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.customViews.GridItemDecoration;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.media.Image;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.AnalyticsUtils;
import com.soldedor.android.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the gallery's view for a presenter supplied through setPresenter, which may still be
 * null while the views are built.
 */
public class GalleryFragment extends AbstractAbcFragment implements GalleryContract.View {

    /**
     * Used by both the grid layout manager and the item decoration, so the column count and
     * divider spacing stay in step.
     */
    public static final int GRID_COLUMN_COUNT = 2;
    /**
     * These keys are read back in onCreateView and onActivityCreated, falling back to list mode,
     * index 0 and a visible toolbar when absent.
     */
    private static final String KEY_MODE = "MODE";
    private static final String KEY_INDEX = "INDEX";
    private static final String KEY_LAYOUT_HIDDEN = "LAYOUT_HIDDEN";
    private static final String MODE_LIST = "LIST_MODE";
    private static final String MODE_PAGER = "PAGER_MODE";
    private GalleryContract.Presenter presenter;
    private OnFragmentActivityInteractionListener listener;
    private int screenWidth;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager recyclerViewLayoutManager;
    private GalleryListAdapter recyclerViewAdapter;
    private ViewPager viewPager;
    private GalleryPagerAdapter viewPagerAdapter;
    private List<Image> imageList;
    /**
     * Decides what back, up, share and hideToolbar do; only showPager and showList change it.
     */
    private String mode = MODE_LIST;
    private Post galleryPost = null;
    private Toolbar toolbar;
    private Menu menu;
    private boolean toolbarHidden = false;
    /**
     * Holds the last selected pager page, which counts ad pages as well as image pages.
     */
    private int currentPosition = 0;
    private AnalyticsHelper analyticsHelper;
    private AbcAdManager listAdManager, pagerAdManager;
    /**
     * Starts from the application-wide ad config; onCreate merges in the post's own keys, or uses
     * the post's keys alone when this is null.
     */
    private AppKeys appKeys = AbcApplication.getAdConfig();
    /**
     * Passed to analytics when the card-view timing starts in onCreate.
     */
    private int articleViewCount = 0;

    private ArrayList<LanvaLorAdPosition> lanvaLorAdConfigPager = new ArrayList<>();
    private ArrayList<LanvaLorAdPosition> lanvaLorAdConfigList = new ArrayList<>();

    private static final String TAG = "ABCGALLERY";

    public static GalleryFragment newInstance(Bundle args) {
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GalleryFragment() {
    }

    /**
     * Throws unless the host activity implements the listener, so listener is non-null from attach
     * until onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentActivityInteractionListener) {
            listener = (OnFragmentActivityInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentActivityInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to run, which is the only place the menu field gets set
        // for the share and title code.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            galleryPost = args.getParcelable("GALLERY_ITEM");
            articleViewCount = args.getInt("GALLERY_VIEW_COUNT", 0);
        }

        // The fragment cannot work without the post argument, so it fails at once rather than
        // later with a null pointer.
        if (galleryPost == null) {
            throw new RuntimeException("Missing gallery");
        }

        imageList = galleryPost.getImages();

        // Merging keeps the app-wide keys and adds the post's keys on top.
        if (appKeys != null) {
            appKeys.merge(galleryPost.getAppKeys());
        } else {
            appKeys = galleryPost.getAppKeys();
        }

        analyticsHelper = AdobeAnalyticsHelper.getInstance(getContext());

        String postString = AnalyticsUtils.convertPostToContentType(galleryPost);
        analyticsHelper.updateSecondLevelData(postString, "card",
                galleryPost.getId());
        analyticsHelper.trackPageState(false);
        // Starts a timed card-view action that ends in onPause or when the pager opens.
        analyticsHelper.trackCardViewTimedActionStart(galleryPost, false,
                articleViewCount, null, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        
        toolbar = rootView.findViewById(R.id.toolbar);
        if (listener != null) {
            listener.setFragmentActionBar(toolbar);
            listener.setHomeAsUpEnabled(true);
            listener.setToolbarTitle(getString(R.string.title_activity_gallery));
            listener.setHomeIcon(R.drawable.ic_arrow_back_white_24dp);
        }

        // The width goes to both adapters, which use it to pick image sizes.
        screenWidth = Utils.getDisplayWidth(getContext());

        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_INDEX, 0);
            mode = savedInstanceState.getString(KEY_MODE, MODE_LIST);
            toolbarHidden = savedInstanceState.getBoolean(KEY_LAYOUT_HIDDEN, false);
        }

        // Must run before buildImageList and buildViewPager, because both adapters take the ad
        // managers and the list adapter starts fetching ads in its constructor.
        initAds();

        //RecyclerView list
        buildImageList();
        //ViewPager
        buildViewPager();

        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Updates the layout on rotation instead of rebuilding it, using the new orientation.
        resetLayoutParams(newConfig.orientation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_INDEX, 0);
            mode = savedInstanceState.getString(KEY_MODE, MODE_LIST);
            toolbarHidden = savedInstanceState.getBoolean(KEY_LAYOUT_HIDDEN, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
        }
        // Reopens the pager after a restore or resume, reapplying the toolbar position first so a
        // hidden toolbar stays hidden.
        if (mode.equals(MODE_PAGER)) {
            setSavedInstanceToolbarState();
            showPager(currentPosition);
        }
    }

    @Override
    public void onPause() {
        // Closes any open card-view timing before the fragment leaves the foreground.
        if (analyticsHelper != null) {
            analyticsHelper.trackCardViewTimedActionEnd();
        }
        super.onPause();
    }

    @Override
    public void onAuthChange(Context context, Intent authenticationIntent) {
        // unused
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_gallery, menu);
        // Kept so the share item can later show a spinner, be hidden on ad pages or have its
        // action view cleared.
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_share:
                share();
                return true;

            // Up in pager mode returns to the grid at the current position; in list mode it closes
            // the activity.
            case android.R.id.home:
                switch (mode) {
                    case MODE_PAGER:
                        showList(currentPosition);
                        break;
                    case MODE_LIST:
                        getActivity().finish();
                        break;
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(@NonNull GalleryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPager(int index) {
        if (listener != null) {
            listener.unlockOrientation();
        }
        // Converts an image index into a pager index by adding the ads the manager reports up to
        // that position; for example, index 5 with one ad reported gives pager page 6.
        int pagerIndex = index + pagerAdManager.getLanvaLorAdsUpToIncludingPosition(index);

        viewPager.setCurrentItem(pagerIndex, false);
        viewPager.setVisibility(View.VISIBLE);
        setPagerModeToolbar();
        setToolbarImageProgression(pagerIndex);
        mode = MODE_PAGER;

        //Analytics
        if (analyticsHelper != null) {
            // Entering the pager ends the card-view timing, and each image page is tracked on its
            // own through trackImageAction.
            analyticsHelper.trackCardViewTimedActionEnd();
        }
    }

    @Override
    public void showList(int position) {
        // Adds one because adapter position 0 is the title row; for example, position 3 scrolls to
        // adapter position 4.
        recyclerView.scrollToPosition(position + 1);
        viewPager.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setListModeToolbar();
        mode = MODE_LIST;
    }

    @Override
    public void prepareShareImage() {
        int toolbarId = R.id.action_share;
        //loading view on share actionbar item
        MenuItem item = menu.findItem(toolbarId);
        // The spinner replaces the share icon until finishPrepareShareImage sets the action view
        // back to null.
        View progressSpinner = LayoutInflater.from(getContext()).inflate(R.layout.progress_spinner, null);
        item.setActionView(progressSpinner);
    }

    @Override
    public void finishPrepareShareImage() {
        int shareBtnId = R.id.action_share;
        menu.findItem(shareBtnId).setActionView(null);
    }

    @Override
    public void onShareError() {
        showToast(R.string.error_share);
        // Besides the toast, the snackbar offers a retry that runs share() again with the current
        // mode.
        Snackbar errorSnackbar = Snackbar.make(rootView, R.string.error_share_short,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.label_share, (View view) -> share());
        errorSnackbar.show();
    }

    @Override
    public boolean onBackPressedHandled() {
        // Back in pager mode is handled here by returning to the list; otherwise the base class
        // decides.
        if (mode.equals(MODE_PAGER)) {
            showList(currentPosition);
            return true;
        }
        return super.onBackPressedHandled();
    }

    @Override
    public void hideToolbar(boolean animate) {
        if (toolbar != null) {
            if (mode.equals(MODE_PAGER)) {
                // Moving up by the toolbar's bottom edge puts it fully off-screen; a bottom of 56
                // px gives a translation of -56.
                int toolbarOffset = -toolbar.getBottom();
                if (animate) {
                    toolbar.animate().translationY(toolbarOffset)
                            .setInterpolator(new AccelerateInterpolator()).start();
                } else {
                    toolbar.setTranslationY(toolbarOffset);
                }
                toolbarHidden = true;
            } else {
                // In list mode the toolbar is never hidden, so a hide request shows it and clears
                // toolbarHidden.
                showToolbar(false);
            }
        }
    }

    @Override
    public void showToolbar(boolean animate) {
        if (toolbar != null) {
            if (animate) {
                toolbar.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator()).start();
            } else {
                toolbar.setTranslationY(0);
            }
            toolbarHidden = false;
        }
    }

    @Override
    public boolean toggleToolbar(boolean animate) {
        if (toolbarHidden) {
            showToolbar(animate);
        } else {
            hideToolbar(animate);
        }
        // Returns the new hidden state after the toggle.
        return toolbarHidden;
    }

    private void share() {
        switch (mode) {
            case MODE_PAGER:
                // In pager mode only the current image is shared, through the presenter, after a
                // bounds check on currentPosition; list mode shares the whole post.
                if (currentPosition > -1 && imageList != null
                        && imageList.size() > currentPosition) {
                    presenter.shareImage(getContext(), galleryPost, imageList.get(currentPosition));
                }
                break;
            case MODE_LIST:
                Navigator.sharePost(getContext(), galleryPost);
                break;
        }
    }

    /**
     * Updates RecyclerView and ViewPager layouts to account for rotation
     *
     * @param orientation New screen orientation
     */
    private void resetLayoutParams(int orientation) {
        // Casts to CoordinatorLayout params, so the list must sit directly in a CoordinatorLayout
        // or this throws ClassCastException; the pager then gets the same params object.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        }

        recyclerView.setLayoutParams(layoutParams);
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Set up view to correct state on initial entry which reflects configuration changes.
     */
    private void setSavedInstanceToolbarState() {
        if (toolbarHidden) {
            hideToolbar(false);
        } else {
            showToolbar(false);
        }
    }

    /**
     * List mode always shows the toolbar and restores the gallery title, back arrow and collapsing
     * behavior.
     */
    private void setListModeToolbar() {
        showToolbar(false);

        if (listener != null) {
            listener.setToolbarTitle(getString(R.string.title_activity_gallery));
            listener.setHomeIcon(R.drawable.ic_arrow_back_white_24dp);
            listener.setToolbarCollapse(true);
        }
    }

    /**
     * Pager mode swaps the back arrow for a close icon and stops the toolbar from collapsing.
     */
    private void setPagerModeToolbar() {
        if (listener != null) {
            listener.setHomeIcon(R.drawable.ic_close_white_24dp);
            listener.setToolbarCollapse(false);
        }
    }

    private void setToolbarImageProgression(int index) {

        // Builds a one-based image number that leaves out ad pages; pager index 4 with one ad
        // before it gives 4, shown as "4 of N".
        int newIndex = index - pagerAdManager.getAdsBeforePosition(index) + 1;

        // Does nothing until the options menu exists and a listener is attached.
        if (((listener != null) && (menu != null))) {

            MenuItem item = menu.findItem(R.id.action_share);

            // On an ad page the share item is hidden and the title is blank, because there is no
            // image to share or count.
            if (pagerAdManager.shouldReturnLanvaLorAd(index)) {
                Log.d(TAG, "should be showing an ad");
                item.setVisible(false);
                listener.setToolbarTitle("");
            } else {
                Log.d(TAG, "should not be showing an ad");
                item.setVisible(true);
                listener.showActionBar();
                listener.setToolbarTitle(newIndex + " of " + imageList.size());
            }
        }
    }

    /**
     * Sets up one ad manager for the grid and one for the pager; both must exist before the
     * adapters are built.
     */
    private void initAds() {
        Context context = getContext();

        // With Google ads enabled, both managers get the flag and an empty string. Otherwise the
        // list gets LanvaLor positions and the pager gets lanvaLorAdConfigPager, which this class
        // never fills.
        if (appKeys != null && appKeys.isGoogleEnabled()) {
            listAdManager = new AbcAdManager(appKeys.isGoogleEnabled(), "");
            pagerAdManager = new AbcAdManager(appKeys.isGoogleEnabled(), "");
            pagerAdManager.setTag("PAGER");
        } else {
            //Add positions for List Ads
            lanvaLorAdConfigList.add(new LanvaLorAdPosition(context, 9, appKeys));
            lanvaLorAdConfigList.add(new LanvaLorAdPosition(context, 31, appKeys));
            listAdManager = new AbcAdManager(lanvaLorAdConfigList);
            listAdManager.setTag("LIST");

            pagerAdManager = new AbcAdManager(lanvaLorAdConfigPager);
            pagerAdManager.setTag("PAGER");
        }
    }

    private void buildImageList() {
        // Divider height in pixels, turned into grid spacing by GridItemDecoration.
        int listDivider = Utils.getPixelSize(getContext(), R.dimen.recyclerview_divider_height);
        String title = galleryPost.getTitle();

        recyclerViewAdapter = new GalleryListAdapter(title, imageList, screenWidth, presenter, listAdManager);
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(GRID_COLUMN_COUNT,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView = rootView.findViewById(R.id.gallery_list);
        // Sizes can change as images load, so the list is not marked as fixed size.
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setPreserveFocusAfterLayout(false);
        GridItemDecoration itemDecoration = new GridItemDecoration(listDivider, GRID_COLUMN_COUNT);
        recyclerView.addItemDecoration(itemDecoration);
        // Restores the grid scroll, adding one for the title row.
        if (currentPosition > 0) {
            recyclerView.scrollToPosition(currentPosition + 1);
        }
    }

    private void buildViewPager() {
        viewPager = rootView.findViewById(R.id.gallery_pager);
        viewPagerAdapter = new GalleryPagerAdapter(getContext(), imageList, screenWidth, presenter, pagerAdManager);
        //Set initial toolbar visibility
        viewPagerAdapter.setLayoutHidden(toolbarHidden);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new GalleryPagerAdapter.OnPageChangeListener() {

            // Lets the first scroll callback stand in once for the selection event that ViewPager
            // does not send for its initial page 0.
            boolean first = true;

            @Override
            public void onPageSelected(int currentPosition) {
                // Writes the pager position into the fragment's shared currentPosition, ad pages
                // included.
                GalleryFragment.this.currentPosition = currentPosition;
                setToolbarImageProgression(currentPosition);
                //Analytics

                if (appKeys != null && appKeys.isGoogleEnabled() ||
                        pagerAdManager.shouldReturnLanvaLorAd(currentPosition)) {
                    // don't track screenviews for ads
                } else {
                    // Removes ad pages to get the image index; page 3 with one ad before it maps
                    // to image 2.
                    int newIndex = currentPosition - pagerAdManager.getAdsBeforePosition(currentPosition);
                    Image image = imageList.get(newIndex);
                    // Sends 0 as the image id when the list slot is null.
                    analyticsHelper.trackImageAction(galleryPost, image != null ? image.getId() : 0L);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Matches only the first settled callback at page 0, so the synthetic selection
                // fires once.
                if (first && positionOffset == 0 && positionOffsetPixels == 0 && position == 0) {
                    onPageSelected(0);
                    first = false;
                }

                //Ensure text visibility on rotation
                ScrollView leftView = (ScrollView) viewPager.findViewWithTag("scrollview_"
                        + (position - 1));
                ScrollView currentView = (ScrollView) viewPager.findViewWithTag("scrollview_"
                        + position);
                ScrollView rightView = (ScrollView) viewPager.findViewWithTag("scrollview_"
                        + (position + 1));
                if (viewPagerAdapter.isLayoutHidden()) {
                    if (viewPagerAdapter.isLayoutHidden()) {
                        viewPagerAdapter.hideText(leftView, false);
                        viewPagerAdapter.hideText(currentView, false);
                        viewPagerAdapter.hideText(rightView, false);
                    } else {
                        viewPagerAdapter.showText(leftView, false);
                        viewPagerAdapter.showText(currentView, false);
                        viewPagerAdapter.showText(rightView, false);
                    }
                }
            }
        });
        // Restores the pager page saved as currentPosition, when it is past the first page.
        if (currentPosition > 0) {
            viewPager.setCurrentItem(currentPosition);
        }
    }

}
