package com.soldedor.android.views.settings.subpages;

import android.content.Context;
import android.content.Intent;

import com.soldedor.android.common.AbstractAbcFragment;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;

/**
 * Base for the subpages hosted by SettingsSubpageActivity. Auth changes are ignored unless a
 * subclass overrides onAuthChange.
 */
public abstract class AbstractSettingsFragment extends AbstractAbcFragment {
    protected OnFragmentActivityInteractionListener listener;

    @Override
    public void onAuthChange(Context context, Intent intent) {
        // Override this if you need to react to auth changes
    }
}
