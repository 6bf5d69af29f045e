/*
 * Hosts the gallery screen. It attaches one gallery fragment, gives that fragment a presenter,
 * applies the orientation-lock setting and lets the fragment handle back navigation before the
 * activity does.
 */
package com.soldedor.android.views.gallery;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.utils.Utils;

public class GalleryActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener {

    private final static String FRAGMENT_TAG = "GALLERY_FRAGMENT";

    public final static String GALLERY_VIEW_COUNT = "GALLERY_VIEW_COUNT";
    public final static String GALLERY_ITEM = "GALLERY_ITEM";
    private GalleryFragment galleryFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockOrientationPortrait();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation, the fragment restored by the FragmentManager is found by its tag and
        // reused. A new fragment, built from the intent extras, is added only when none is found.
        galleryFragment = (GalleryFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (galleryFragment == null) {
            galleryFragment = GalleryFragment.newInstance(getIntent().getExtras());
            fragmentManager.beginTransaction().add(R.id.content_frame, galleryFragment, FRAGMENT_TAG).commit();
        }
        // A new presenter is created and passed the fragment on every onCreate, including when the
        // fragment is reused.
        new GalleryPresenter(galleryFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The setting is checked again on every resume, so a change to the orientation lock
        // applies when the user returns. When unlocked, the screen follows the sensor.
        if (Utils.isOrientationLocked(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Saves the fragment reference under the same tag that onCreate uses to look it up.
            fragmentManager.putFragment(outState, GalleryActivity.FRAGMENT_TAG, galleryFragment);
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through the same back handling as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The fragment can consume the back press first. The default back behaviour runs only when
        // the fragment declines it.
        if (galleryFragment != null && galleryFragment.onBackPressedHandled()) {
            return;
        } else {
            super.onBackPressed();
        }
    }
}
