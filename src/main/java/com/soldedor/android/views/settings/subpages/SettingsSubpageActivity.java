/*
 * Hosts a single settings subpage chosen by the page key in the launching intent. onCreate hands
 * the key to initPage, which installs the matching fragment and builds its presenter around it;
 * unknown or missing pages finish the activity before the toolbar is set up. The fragment is kept
 * in contentFragment, which the options menu uses to forward the notifications toolbar switch to a
 * SettingsToolbarSwitchHandler. Back and up both remove the fragment and finish with a custom
 * transition.
 */
package com.soldedor.android.views.settings.subpages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsContract;
import com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsFragment;
import com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsPresenter;
import com.soldedor.android.views.settings.notifications.SettingsNotificationContract;
import com.soldedor.android.views.settings.notifications.SettingsNotificationFragment;
import com.soldedor.android.views.settings.notifications.SettingsNotificationPresenter;
import com.soldedor.android.views.settings.personalization.PersonalizationAdapter;
import com.soldedor.android.views.settings.personalization.SettingsPersonalizationContract;
import com.soldedor.android.views.settings.personalization.SettingsPersonalizationFragment;
import com.soldedor.android.views.settings.personalization.SettingsPersonalizationPresenter;

public class SettingsSubpageActivity extends AbstractAbcActivity {
    /**
     * Intent extra keys, also reused as keys in the saved instance state.
     */
    public static final String KEY_PAGE = "com.soldedor.android.KEY_PAGE";
    public static final String KEY_TITLE = "com.soldedor.android.KEY_TITLE";

    /**
     * Values for KEY_PAGE; initPage handles only the first three, so any other value, PAGE_AUTH
     * included, finishes the activity.
     */
    public static final String PAGE_NOTIFICATIONS = "com.soldedor.android.PAGE_NOTIFICATIONS";
    public static final String PAGE_PERSONALIZATION = "com.soldedor.android.PAGE_PERSONALIZATION";
    public static final String PAGE_ADVANCED_SETTINGS = "com.soldedor.android.PAGE_ADVANCED_SETTINGS";
    public static final String PAGE_AUTH = "com.soldedor.android.PAGE_AUTH";

    private String page;
    private String title;

    private FrameLayout contentFrame;
    /**
     * Assigned by setFragment or addFragment.
     */
    private AbstractSettingsFragment contentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_subpage);
        Intent intent = getIntent();
        page = intent.getStringExtra(KEY_PAGE);
        title = intent.getStringExtra(KEY_TITLE);

        contentFrame = (FrameLayout) findViewById(R.id.settings_content_frame);

        // initPage returns true only for a known page, so inside this block page is non-null,
        // which the string switch below requires.
        if(initPage(page, intent)) {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            setHomeAsUpEnabled(true);
            setHomeIcon(R.drawable.ic_arrow_back_blue);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // The intent title is only a fallback; each known page replaces it with its own
                // string resource.
                String newTitle = title;

                switch (page) {
                    case PAGE_NOTIFICATIONS:
                        newTitle = getString(R.string.title_notification);
                        break;
                    case PAGE_PERSONALIZATION:
                        newTitle = getString(R.string.title_personalization);
                        break;
                    case PAGE_ADVANCED_SETTINGS:
                        newTitle = getString(R.string.advanced_settings_text);
                        break;
                }
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(newTitle);
            }
        }
    }


    @Override
    protected void onDestroy() {
        Log.d("FOOOO", "onDestroy SettingsAct");
        super.onDestroy();
        page = null;
        title = null;
        contentFrame = null;
        contentFragment = null;

    }

    /**
     * Overrides the closing transition
     */
    @Override
    public void finish() {
        super.finish();
        // Applied right after finish() so closing uses the still and to_right animations instead
        // of the default transition.
        overridePendingTransition(R.anim.still, R.anim.to_right);
    }

    @Override
    public void onBackPressed() {
        Log.d("FOOOO", "onBackPressed SettingsAct");
        // commitNow removes the fragment synchronously, so it is gone before finish() runs rather
        // than on a later fragment manager pass.
        getSupportFragmentManager().beginTransaction().remove(contentFragment).commitNow();
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onRestoreInstanceState can put page and title back after the activity is
        // recreated.
        outState.putString(KEY_PAGE, page);
        outState.putString(KEY_TITLE, title);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        page = savedInstanceState.getString(KEY_PAGE);
        title = savedInstanceState.getString(KEY_TITLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the notifications page builds a menu; returning true after inflating shows it, and
        // other pages fall through to the default.
        if(page.equals(PAGE_NOTIFICATIONS)) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.menu_notifications, menu);
            MenuItem itemSwitch = menu.findItem(R.id.action_switch);
            if(itemSwitch != null) {
                // The menu_switch layout becomes the item's action view and is then read back as a
                // SwitchCompat.
                MenuItemCompat.setActionView(itemSwitch, R.layout.menu_switch);
                itemSwitch.setActionView(R.layout.menu_switch);
                AppPreferences prefs = AppPreferences.getInstance(this);

                SwitchCompat menuSwitch = (SwitchCompat) itemSwitch.getActionView();
                if(menuSwitch != null) {
                    // The switch is wired only when the fragment can handle toggles; otherwise it
                    // is hidden.
                    if(contentFragment != null && contentFragment instanceof SettingsToolbarSwitchHandler) {
                        // The description names the action a tap would perform: enabled shows the
                        // disable label, disabled the enable label.
                        final boolean notificationsEnabled = prefs.getNotificationsEnabled();
                        menuSwitch.setChecked(notificationsEnabled);
                        if(notificationsEnabled) {
                            menuSwitch.setContentDescription(getString(R.string.label_disable_notifications));
                        } else {
                            menuSwitch.setContentDescription(getString(R.string.label_enable_notifications));
                        }
                        // Each change goes to the fragment first, then the description flips to
                        // match the new state.
                        menuSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            ((SettingsToolbarSwitchHandler)contentFragment).onSwitchChange(isChecked);
                            if(isChecked) {
                                menuSwitch.setContentDescription(getString(R.string.label_disable_notifications));
                            } else {
                                menuSwitch.setContentDescription(getString(R.string.label_enable_notifications));
                            }
                        });
                    } else {
                        menuSwitch.setVisibility(View.GONE);
                    }
                }

            }
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Expects the action view to be a RelativeLayout wrapping a switch with id menu_switch;
     * returns null when the item has no action view.
     */
    private SwitchCompat getSwitch(MenuItem menuItem) {
        RelativeLayout menuSwitchWrapper = (RelativeLayout)menuItem.getActionView();
        return menuSwitchWrapper != null ? (SwitchCompat)menuSwitchWrapper.findViewById(R.id.menu_switch) : null;
    }

    /**
     * Initializes content for view page
     * @param page the Settings page
     * @param intent intent
     */
    private boolean initPage(final String page, final Intent intent) {
        // A null page is mapped to the empty string so the switch falls to default instead of
        // throwing.
        switch (page != null ? page : "") {
            case PAGE_NOTIFICATIONS:
                setFragment(SettingsNotificationFragment.newInstance(this));
                // Created after setFragment because the presenter is built around contentFragment
                // as its view.
                new SettingsNotificationPresenter((SettingsNotificationContract.View)contentFragment);
                break;
            case PAGE_PERSONALIZATION:
                SettingsPersonalizationFragment pers = SettingsPersonalizationFragment.newInstance(this);
                // The personalization fragment gets the headline heading type and is marked
                // user-visible before its presenter is built.
                pers.setHeadingType(PersonalizationAdapter.TYPE_HEADLINE);
                setFragment(pers);
                pers.setUserVisibleHint(true);
                new SettingsPersonalizationPresenter((SettingsPersonalizationContract.View) contentFragment);
                break;
            case PAGE_ADVANCED_SETTINGS:
                setFragment(AdvancedSettingsFragment.newInstance(this));
                new AdvancedSettingsPresenter((AdvancedSettingsContract.View)contentFragment);
                break;
            default:
                finish();
                return false;
        }
        return true;
    }



    /* Frag mgmt */

    private void setFragment(final AbstractSettingsFragment fragment) {
        contentFragment = fragment;
        // replace() is tried first; if committing throws, the same fragment is added to the frame
        // instead.
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_content_frame, contentFragment).commit();
        } catch (Exception e){
            addFragment(fragment);
        }
    }

    private void addFragment(final AbstractSettingsFragment fragment) {

        contentFragment = fragment;
        // add() places the fragment in the frame on top of anything already there rather than
        // replacing it.
        getSupportFragmentManager().beginTransaction().add(R.id.settings_content_frame, contentFragment).commit();
    }
}
