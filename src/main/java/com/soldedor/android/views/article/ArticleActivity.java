/*
 * Hosts the article screen: the launching intent is enriched with the URI string and an article id
 * taken from the URI path, then its extras go to a new ArticleManagerFragment that fills the
 * content frame, with an ArticleManagerPresenter built around it. The activity records whether it
 * was opened by a deep link so that back can go home, lets the fragment see key events first, and
 * picks the screen orientation from the fragment's video state. Analytics timing for
 * "event_card_view" ends when the screen pauses or back is pressed.
 */
package com.soldedor.android.views.article;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AbcAnalytics;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.utils.Utils;

import java.util.List;

public class ArticleActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener {
    public static final String URL = "URL";
    public static final String ARTICLE_ID = "POST_ID";
    public static final String ARTICLE_TITLE = "POST_TITLE";
    public static final String ARTICLE_ITEM = "POST_MODEL";
    public static final String ARTICLE_FRESH = "POST_FRESH";
    public static final String ARTICLE_VIEW_COUNT = "POST_VIEW_COUNT";
    public static final String ARTICLE_ROLLOVER = "POST_ROLLOVER";
    public static final String VIDEO_AUTO_PLAY = "VIDEO_AUTO_PLAY";
    public static final String ARTICLE_LIST_CACHE_KEY = "CACHE_KEY";

    private static final String FRAGMENT_TAG = "ARTICLE_FRAGMENT";
    private static final String TAG = ArticleActivity.class.getSimpleName();

    private static final int INDEX_ARTICLE_ID = 2;

    private ArticleManagerFragment articleManagerFragment;

    private int widgetIndex=0;
    private String cacheKey = "";
    private boolean isDeeplink = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "ARTICLEACTIVITY");
        lockOrientationPortrait();

        FragmentManager fm = getSupportFragmentManager();

        Intent intent = checkIntentForArticleData(getIntent());

        // A missing cache key is replaced with "NOPE", so cacheKey is never null after onCreate.
        cacheKey = intent.getStringExtra(ARTICLE_LIST_CACHE_KEY); if (cacheKey == null) cacheKey = "NOPE";

        String intentAction = intent.getAction();
        Uri uri = intent.getData();
        // A deep link here means the intent has an action and a data URI with a host, as when a
        // web link opens the app; onBackPressed then goes home instead of back.
        if (intentAction != null && uri != null && uri.getHost() != null)
            isDeeplink = true;
        else
            isDeeplink = false;

        // The extras must be read after checkIntentForArticleData, so the fragment receives the
        // URL and ARTICLE_ID entries added from the URI.
        articleManagerFragment = ArticleManagerFragment.newInstance(intent.getExtras());

        fm.beginTransaction().replace(R.id.content_frame, articleManagerFragment, FRAGMENT_TAG).commit();

        // The presenter is built around the fragment and the activity keeps no reference to it.
        new ArticleManagerPresenter(articleManagerFragment);

        widgetIndex = 0;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dropping saved fragment, view hierarchy and registry entries means a recreated activity
        // restores none of them, so onCreate always builds a new fragment from the intent.
        outState.remove("android:fragments");
        outState.remove("android:viewHierarchyState");
        outState.remove("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key");
        outState.remove("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
        outState.remove("android:support:fragments");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The fragment gets the key first; the default dispatch runs only when there is no
        // fragment or it returns false.
        return (articleManagerFragment != null && articleManagerFragment.dispatchKeyEvent(event)) || super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after finish so the closing screen slides to the bottom.
        overridePendingTransition(R.anim.still, R.anim.to_bottom);
    }

    /*
    *   Analytics
    * */
    @Override
    public void onPause() {
        AbcAnalytics.trackTimedActionEnd("event_card_view");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rotation is freed only for a fullscreen video and only if Utils.isOrientationLocked does
        // not report a lock; every other case forces portrait.
        if(articleManagerFragment != null && articleManagerFragment.hasVideo() && articleManagerFragment.isVideoFullscreen()) {
            if(Utils.isOrientationLocked(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        AbcAnalytics.trackTimedActionEnd("event_card_view");
        boolean home = true;

        // If the fragment consumes back, for example to leave fullscreen video, the activity does
        // nothing more.
        if(articleManagerFragment != null && articleManagerFragment.onBackPressedHandled()) {
            home = false;
        }

        Intent intent = getParentActivityIntent();
        if(home) {
            // Default back runs only with a parent intent and no deep link; otherwise the user is
            // sent home, since a deep-linked screen may have no app screen behind it.
            if(intent != null && !(isDeeplink)) {
                super.onBackPressed();
            }
            else {
                Navigator.home(ArticleActivity.this, true);
            }
        }
    }

    // Takes the first all-digit path segment of the intent URI as the article id
    private Intent checkIntentForArticleData(Intent intent) {
        Uri data = intent.getData();

        if (data != null) {
            // The full URI is stored as URL whenever data exists, even if no id is found. For path
            // /news/12345/title the segments are news, 12345, title, so ARTICLE_ID becomes
            // "12345".
            intent.putExtra(URL, data.toString());
            List<String> pathSegments = data.getPathSegments();
            if (pathSegments != null) {
                int length = pathSegments.size();
                for (int index = 0; index < length; index++) {
                    String segment = pathSegments.get(index);
                    if (segment != null && segment.matches("^[0-9]+$")) {
                        intent.putExtra(ARTICLE_ID, segment);
                        break;
                    }
                }
            }
        }
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume up is passed to the fragment but still handed to the default handler, so the
        // system volume also changes.
        if(articleManagerFragment != null && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            articleManagerFragment.onKeyVolumeUp();
        }

        return super.onKeyDown(keyCode, event);
    }

}
