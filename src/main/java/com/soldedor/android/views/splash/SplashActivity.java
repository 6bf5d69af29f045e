/*
 * Shows the splash screen, centres the logo horizontally, then starts the remote config request
 * and the logo grow animation at the same time. The two boolean flags join these tasks: whichever
 * finishes second starts the translate animation. A config error counts as finished, so a failed
 * request never holds up the splash. When the translate animation ends, the activity opens
 * HomeActivity with the launch extra, fades across and finishes itself. Analytics lifecycle
 * collection is resumed and paused together with the activity.
 */
package com.soldedor.android.views.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.animation.SimpleAnimationCallback;
import com.soldedor.android.animation.SplashGrowAnimation;
import com.soldedor.android.animation.SplashTranslateAnimation;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.config.ConfigResponse;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.home.HomeActivity;
import com.adobe.mobile.Config;
import com.quantcast.measurement.service.QuantcastClient;

public class SplashActivity extends AppCompatActivity {
    public static final String TAG = "SPLASH";
    public static final String KEY_APP_LAUNCH = "key_app_launch";

    /**
     * These values are passed as the durations to the grow and translate animation constructors.
     */
    private static final float GROW_ANIMATION_DURATION = 750f;
    private static final float TRANSLATE_ANIMATION_DURATION = 400f;

    private FrameLayout splash;
    private ImageView logo;
    /**
     * These two flags are the join point for the config call and the grow animation; they are only
     * set, never reset.
     */
    private boolean configCallComplete = false;
    private boolean animationComplete = false;
    private AppPreferences appPreferences;
    private Authenticator authenticator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces non-fullscreen and clears the fullscreen flag, so the status bar stays visible
        // while the splash is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        logo = findViewById(R.id.splash_logo);
        splash = findViewById(R.id.splash);
        // The work is posted to the splash view, so positioning, the config fetch and the grow
        // animation all run after the view is attached.
        splash.post(() -> {
            positionLogo();
            fetchConfig();
            animateSplash();
        });

        appPreferences = AppPreferences.getInstance(getApplicationContext());
        authenticator = Authenticator.Companion.getInstance(getApplicationContext(), appPreferences);
    }

    @Override
    protected void onDestroy() {
        // With logo null, translateSplash skips its animation if a callback arrives after the
        // activity is destroyed.
        splash = null;
        logo = null;
        appPreferences = null;
        authenticator = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this, AdobeAnalyticsHelper.getInstance(getApplicationContext()).getCustomLifeCycleData());
        QuantcastClient.setAppLabels(getString(R.string.quantcast_label_first), getString(R.string.quantcast_label_second));
    }

    @Override
    protected void onPause() {
        Config.pauseCollectingLifecycleData();
        super.onPause();
    }

    /**
     * On a successful call with a non-null data block, the ad keys and email are stored in
     * application-wide statics. Both the success and the error callbacks report completion.
     */
    private void fetchConfig() {
        AbcApiResponse<ConfigResponse> callback = new AbcApiResponse<>(new AbcNetwork.Callback<ConfigResponse>() {
            @Override
            public void onSuccess(ConfigResponse response) {
                if (response != null) {
                    com.soldedor.android.models.config.Config config = response.getData();
                    if (config != null) {
                        AbcApplication.setAdConfig(config.getAppKeys());
                        AbcApplication.setConfigEmail(config.getEmail());
                    }
                }
                onConfigComplete();
            }

            @Override
            public void onError(Throwable e) {
                onConfigComplete();
            }
        });

        AbcNetwork
                .createApi()
                .getConfig()
                .enqueue(callback);
    }

    private void positionLogo() {
        ImageView logo = findViewById(R.id.splash_logo);
        float screenWidth = Utils.getDisplayWidth(this);
        int w = Utils.getPixelSize(this, R.dimen.icon_splash_w);
        // For example, a 1080 px screen and a 300 px icon give round((1080 - 300) / 2) = 390 as
        // the logo's x position.
        int left = Math.round((screenWidth - w) / 2);
        logo.setX(left);
    }

    /**
     * If the grow animation has already ended, the translate starts now. Otherwise
     * onAnimationComplete starts it later.
     */
    private void onConfigComplete() {
        configCallComplete = true;
        if (animationComplete) {
            translateSplash();
        }
    }

    /**
     * This mirrors onConfigComplete: the translate starts only once the config call has also
     * reported back.
     */
    private void onAnimationComplete() {
        animationComplete = true;
        if (configCallComplete) {
            translateSplash();
        }
    }

    private void animateSplash() {
        ImageView logo = findViewById(R.id.splash_logo);
        SplashGrowAnimation animation = new SplashGrowAnimation(logo, GROW_ANIMATION_DURATION);
        animation.setAnimationListener(new SimpleAnimationCallback(this::onAnimationComplete));
        logo.startAnimation(animation);
    }

    private void translateSplash() {
        if (logo != null) {
            SplashTranslateAnimation animation = new SplashTranslateAnimation(logo, TRANSLATE_ANIMATION_DURATION,
                    new DecelerateInterpolator(0.75f));
            animation.setAnimationListener(new SimpleAnimationCallback(this::startApp));
            logo.startAnimation(animation);
        }
    }

    /**
     * The fields are cleared before navigating. A null logo also stops translateSplash from
     * starting a second translate.
     */
    private void startApp() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(KEY_APP_LAUNCH, true);
        splash = null;
        logo = null;
        authenticator = null;
        appPreferences = null;
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
