/*
 * Hosts one CategoryFragment and connects a CategoryPresenter to it on every onCreate. The
 * fragment is either found again by tag after recreation or built from the launching intent's
 * extras. Back and up navigation both go through the fragment's onBackPressedHandled before the
 * default back behaviour runs.
 */
package com.soldedor.android.views.category;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;

public class CategoryActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener {
    /**
     * Key for the Topic parcelable in the intent extras, which become the fragment's arguments.
     * The fragment also saves its topic under this key.
     */
    public static final String TOPIC_ITEM = "TOPIC_MODEL";

    private final static String FRAGMENT_TAG = "SEE_ALL_FRAGMENT";
    private CategoryFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so looking it
        // up by tag keeps a second copy from being added.
        categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (categoryFragment == null) {
            categoryFragment = CategoryFragment.newInstance(getIntent().getExtras());
            fragmentManager.beginTransaction()
                    .add(R.id.content_frame, categoryFragment, FRAGMENT_TAG)
                    .commit();
        }

        // The presenter's constructor calls setPresenter on the fragment. For a newly added
        // fragment the commit above is asynchronous, so the fragment already holds this presenter
        // when its onCreate runs and does not build its own.
        new CategoryPresenter(categoryFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }

        try {
            // Stores a reference to the fragment in the saved bundle under the same tag it was
            // added with.
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, categoryFragment);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed, so the fragment gets the same chance
        // to stop its video.
        this.onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {
        // The fragment stops its video and returns false, so the default back handling still runs
        // afterwards.
        if (categoryFragment == null || !categoryFragment.onBackPressedHandled())
            super.onBackPressed();
    }
}
