/*
 * Shows the settings screen through data binding and carries out what SettingsPresenter asks for.
 * The presenter is created in onResume. Its constructor calls setPresenter, which binds it to the
 * layout if the view exists, and onCreateView binds any presenter present at that time. Account
 * actions go through a shared Authenticator whose listener refreshes the layout. Other entries
 * open pages through Navigator.
 */
package com.soldedor.android.views.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.soldedor.android.R;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.common.AbstractViewPagerFragment;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.Navigator;
import com.soldedor.android.databinding.FragmentSettingsBinding;
import com.soldedor.android.views.home.OnHomeInteractionListener;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;

public class SettingsFragment extends AbstractViewPagerFragment implements SettingsContract.View {
    public static final String PATH_SETTINGS = "settings";

    private static final String TAG = "SettingsFragment";
    private SettingsContract.Presenter presenter;
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private FragmentSettingsBinding binding;

    public static SettingsFragment newInstance(OnHomeInteractionListener listener,
                                               LiveVideoInteractionListener liveVideoListener) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setListener(listener);
        fragment.setLiveVideoListener(liveVideoListener);
        return fragment;
    }

    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        rootView = binding.getRoot();

        // The three autoplay constants are handed to the layout so its options can compare them
        // with the presenter's current video preference.
        binding.setVideoAlways(AppPreferences.VIDEO_AUTOPLAY_ALWAYS);
        binding.setVideoWifi(AppPreferences.VIDEO_AUTOPLAY_WIFI_ONLY);
        binding.setVideoNever(AppPreferences.VIDEO_AUTOPLAY_NEVER);
        // On first creation no presenter exists yet; setPresenter binds it later, when onResume
        // creates it.
        if (presenter != null) {
            binding.setPresenter(presenter);
        }

        showDebugUserInfo();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding and the root view lets the view hierarchy be freed while the
        // fragment stays alive; this is why refreshLayout and setPresenter check binding for null.
        rootView = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is reused across resumes, so its advanced-settings tap count is kept
        // through a pause; start() then refreshes the bound values.
        if (presenter == null) {
            presenter = new SettingsPresenter(this, authenticator, AppPreferences.getInstance(getContext()), analyticsHelper);
        }
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void goToAuthPage(int authAction) {
        // Every account change refreshes bound values such as the login state; only login also
        // redraws the debug user line.
        Authenticator.OnAccountListener onAccountListener = new Authenticator.OnAccountListener() {
            @Override
            public void onLogin() {
                refreshLayout();
                showDebugUserInfo();
            }
            @Override
            public void onCreate() {
                refreshLayout();
            }
            @Override
            public void onLogout() {
                refreshLayout();
            }
        };
        AppPreferences prefs = AppPreferences.getInstance(getContext());
        // The listener is set on the Authenticator instance obtained here before the chosen action
        // starts, so its callbacks reach this fragment.
        Authenticator authMgr = Authenticator.Companion.getInstance(getContext(), prefs);
        authMgr.setListener(onAccountListener);
        // 1 = login, 2 = logout, 3 = register, 4 = account settings
        switch (authAction) {
            case 1:
                authMgr.showLoginScreen();
                break;
            case 2:
                authMgr.doLogout();
                break;
            case 3:
                authMgr.showRegistrationScreen();
                break;
            case 4:
                authMgr.showAccountSettingsScreen();
                break;
            // Unknown codes do nothing.
            default:
                break;
        }
    }

    @Override
    public void goToNotificationsPage() {
        Navigator.settingsPage(getActivity(), "com.soldedor.android.PAGE_NOTIFICATIONS");
    }

    @Override
    public void goToPersonalizationPage() {
        Navigator.settingsPage(getActivity(), "com.soldedor.android.PAGE_PERSONALIZATION");
    }

    @Override
    public void goToWebView(String title, String url) {
        Navigator.webViewPage(getActivity(), title, url);
    }

    @Override
    public void goToFeedbackPage(String title, String url) {
        Navigator.feedbackWebViewPage(getActivity(), title, url);
    }

    @Override
    public void goToAdvancedSettings() {
        Navigator.settingsPage(getActivity(), "com.soldedor.android.PAGE_ADVANCED_SETTINGS");
    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {
        this.presenter = presenter;
        // Without a view there is no binding; onCreateView then binds the presenter once the
        // layout is inflated.
        if (binding != null) {
            binding.setPresenter(presenter);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshLayout() {
        if (binding != null) {
            // Pending bindings are run first, then invalidateAll marks every expression dirty so
            // the presenter's values are read again on the next rebind.
            binding.executePendingBindings();
            binding.invalidateAll();
        }
    }

    @Override
    public void onTabReselect() {
        // Scrolls the content back to the top when the tab is selected again.
        if (isAdded() && binding.settingsContentRoot != null) {
            binding.settingsContentRoot.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void showAdvancedSettings() {
        binding.advancedSettingsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthChange(Context context, Intent intent) {
        super.onAuthChange(context, intent);
        // A login state change reported from elsewhere also rebinds the layout.
        refreshLayout();
    }

    private void showDebugUserInfo() {
        // Shows the user id and the push channel id stored in preferences, only when the presenter
        // allows debug content and only once a presenter exists.
        if (presenter != null && presenter.showDebugContent()) {
            binding.debugUser.setVisibility(View.VISIBLE);
            AppPreferences prefs = AppPreferences.getInstance(getContext());
            binding.debugUser.setText(getString(R.string.label_debug_user, authenticator.getUserId(), prefs.getUrbanAirshipChannelId()));
        }
    }
}
