/*
 * Hosts the collection screen. onCreate reuses the fragment found under FRAGMENT_TAG after
 * recreation, or creates one from the intent extras and adds it to the content frame, then binds a
 * new presenter to it. Up navigation is routed into onBackPressed, so both up and back first ask
 * the fragment whether it consumed the event.
 */
package com.soldedor.android.views.collection;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;

public class CollectionActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener {
    public static final String COLLECTION_ITEM = "COLLECTION_ITEM";
    private static final String FRAGMENT_TAG = "COLLECTION_FRAGMENT";
    /**
     * Set in onCreate and kept for state saving and back handling; onBackPressed still works if it
     * is null.
     */
    private CollectionFragment collectionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragment, so looking it up by
        // tag avoids adding a second copy.
        collectionFragment = (CollectionFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (collectionFragment == null) {
            collectionFragment = CollectionFragment.newInstance(getIntent().getExtras());
            fragmentManager.beginTransaction().add(R.id.content_frame, collectionFragment, FRAGMENT_TAG).commit();
        }
        // A new presenter is made on every onCreate, including recreation; its constructor hands
        // itself to the fragment through setPresenter.
        new CollectionPresenter(collectionFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }
        try {
            // Stores the fragment reference in the saved bundle under FRAGMENT_TAG; any exception
            // from putFragment is swallowed so saving state cannot end the activity.
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, collectionFragment);
        } catch (Exception ignore) {}
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Default back runs only when the fragment reports it did not handle the press.
        if(collectionFragment == null || !collectionFragment.onBackPressedHandled()) {
            super.onBackPressed();
        }
    }
}
