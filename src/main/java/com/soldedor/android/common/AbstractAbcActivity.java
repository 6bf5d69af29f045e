/*
 * Base activity that sets the shared fragment layout, starts and stops Quantcast measurement, and
 * collects Adobe lifecycle data while the activity is resumed. It listens for connectivity changes
 * only between onResume and onPause, and shows or hides one reused no-network dialog. The
 * shouldShowNoNetworkDialog flag carries an "offline" result from onCreate or the receiver until
 * the dialog is shown, and both show and hide clear it. It also implements the fragment
 * interaction callbacks, which change the toolbar, the system bars, the screen orientation and the
 * keep-screen-on flag for the hosted fragments.
 */
package com.soldedor.android.common;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.utils.Utils;
import com.adobe.mobile.Config;
import com.google.android.material.appbar.AppBarLayout;
import com.quantcast.measurement.service.QuantcastClient;

public abstract class AbstractAbcActivity extends AppCompatActivity implements OnFragmentActivityInteractionListener {

    private static final String TAG = "ABCAPP";

    private LocalBroadcastManager localBroadcastManager;

    private PowerManager.WakeLock wakeLock = null;

    private Dialog networkDialog = null;
    /**
     * A pending request to show the dialog, set when no connection is found and cleared once it
     * has been shown or hidden.
     */
    private boolean shouldShowNoNetworkDialog = false;
    /**
     * Each connectivity broadcast checks the network again and shows or hides the dialog to match.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shouldShowNoNetworkDialog = !Utils.hasNetworkConnection(context);
            if (shouldShowNoNetworkDialog) {
                showNoNetworkDialog();
            } else {
                hideNoNetworkDialog();
            }
        }
    };
    private IntentFilter connectivityIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    /* ========================================================================================== */
    /*                                                                                            */
    /*      Activity functions                                                                    */
    /*                                                                                            */
    /* -------------------------------------------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // Records the starting state so that the first onResume shows the dialog if the activity
        // opens offline.
        shouldShowNoNetworkDialog = !Utils.hasNetworkConnection(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // QC API initialization
        QuantcastClient.activityStart(this, getString(R.string.quantcast_api_key), null, null);
        /* Enable QC logs. */
        if (Utils.isDebug()) {
            QuantcastClient.enableLogging(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts are handled only while the
        // activity is in the foreground.
        registerReceiver(connectivityReceiver, connectivityIntentFilter);
        Config.collectLifecycleData(this, AdobeAnalyticsHelper.getInstance(getApplicationContext()).getCustomLifeCycleData());

        if (shouldShowNoNetworkDialog) {
            showNoNetworkDialog();
        } else {
            hideNoNetworkDialog();
        }
    }

    @Override
    protected void onPause() {
        Config.pauseCollectingLifecycleData();
        try {
            // Wrapped because unregisterReceiver throws if the receiver is not registered.
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            Log.e(TAG, "onPause: ", e);
        }

        // Dismisses the dialog before pausing and clears the pending flag, so after resume it
        // shows again only if the flag is set again.
        hideNoNetworkDialog();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QuantcastClient.activityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            hideNoNetworkDialog();
            networkDialog = null;
            shouldShowNoNetworkDialog = false;
        } catch (Exception ignored) {}
    }


    /* ========================================================================================== */
    /*                                                                                            */
    /*      Callbacks                                                                             */
    /*                                                                                            */
    /* -------------------------------------------------------------------------------------------*/

    @Override
    public void showNoNetworkDialog() {
        // Builds the dialog once and then reuses the same instance.
        if (networkDialog == null) {
            networkDialog = AbcDialogs.showNoNetworkDialog(this);
        } else {
            networkDialog.show();
        }
        // Cleared because the request has now been acted on.
        shouldShowNoNetworkDialog = false;
    }

    @Override
    public void hideNoNetworkDialog() {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        shouldShowNoNetworkDialog = false;
    }

    @Override
    public void setFragmentActionBar(Toolbar toolBar) {
        setSupportActionBar(toolBar);
    }

    @Override
    public void setHomeAsUpEnabled(boolean showBackButton) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackButton);
        }
    }

    @Override
    public void setHomeIcon(int iconResId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(iconResId);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    @Override
    public void setToolbarElevation(int mmElevation) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(mmElevation);
        }
    }

    @Override
    public void setToolbarCollapse(boolean shouldCollapse) {
        // Looks up R.id.toolbar in the layout; the cast assumes the toolbar's parent is an
        // AppBarLayout.
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();

            if (shouldCollapse) {
                // SCROLL together with ENTER_ALWAYS lets the toolbar scroll away and come back on
                // any upward scroll. A value of 0 keeps it pinned.
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            } else {
                params.setScrollFlags(0);
            }

            // Setting the params again applies the new scroll flags.
            toolbar.setLayoutParams(params);
        }
    }

    @Override
    public void hideActionBar()
    {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    @Override
    public void showActionBar()
    {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
    }

    @Override
    public void hideSystemUI() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        View decorView = getWindow().getDecorView();
        // IMMERSIVE with FULLSCREEN and HIDE_NAVIGATION hides both system bars. The LAYOUT_* flags
        // lay the content out as if the bars were absent, so it does not jump when they hide.
        int uiOptions =
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);

    }

    @Override
    public void showSystemUI()
    {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }

        View decorView = getWindow().getDecorView();

        // Keeps the same LAYOUT_* flags but drops the hide flags, so the bars return over content
        // that stays where it is.
        int uiOptions =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void setOrientation(int orientation) {
        this.setRequestedOrientation(orientation);
    }

    @Override
    public void unlockOrientation() {
        // Switches back to the unspecified orientation only when Utils reports that orientation is
        // not locked. Landscape below is guarded in the same way, while portrait is applied every
        // time.
        if (!Utils.isOrientationLocked(this)) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void lockOrientationPortrait() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void lockOrientationLandscape() {
        if (!Utils.isOrientationLocked(this)) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void aquireScreenLock() {
        // Keeps the screen on through a window flag while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void releaseScreenLock() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
