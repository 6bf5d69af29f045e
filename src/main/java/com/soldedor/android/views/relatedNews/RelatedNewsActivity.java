/*
 * Hosts the related-news fragment in the content frame. It reuses a fragment restored by tag, or
 * creates one from the intent extras. A new presenter is built for that fragment on every create.
 * On back press the fragment gets the first chance to handle it.
 */
package com.soldedor.android.views.relatedNews;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;

public class RelatedNewsActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener {
    /**
     * Used both to find a restored fragment and as the key under which it is saved in the state
     * bundle.
     */
    private static final String FRAGMENT_TAG = "RELATEDNEWS_FRAGMENT";

    private RelatedNewsFragment relatedNewsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        relatedNewsFragment = (RelatedNewsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        // Adds a new fragment only when none was restored with the activity.
        if (relatedNewsFragment == null) {
            relatedNewsFragment = RelatedNewsFragment.newInstance(getIntent().getExtras());
            fm.beginTransaction().add(R.id.content_frame, relatedNewsFragment, FRAGMENT_TAG).commit();
        }
        // Created on each onCreate, including after a restore; the activity keeps no reference to
        // it.
        new RelatedNewsPresenter(relatedNewsFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Framework state is saved only below Android N; from N onward only the fragment entry
        // below is written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }
        // Save out the fragment
        try {
            // A failure to store the fragment is ignored, so saving state never throws from here.
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, relatedNewsFragment);
        } catch (Exception ex) {
            // do nothing
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation finishes this activity directly.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes unless a fragment exists and reports the back press as handled.
        if (relatedNewsFragment == null || !relatedNewsFragment.onBackPressedHandled()) {
            finish();
        }
    }
}
