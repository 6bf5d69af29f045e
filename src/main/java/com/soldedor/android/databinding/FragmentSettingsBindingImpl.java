/*
 * Binds the settings screen's views to a Presenter and three integer video-option values, and
 * sends clicks back to that presenter. The constructor looks up the views through mapBindings,
 * clears their tags, builds one click listener per source id and calls invalidateAll. Each setter
 * sets a bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings later
 * takes and clears those bits, reads the presenter once, and updates only the views whose bits are
 * set. Clicks arrive in _internalCallbackOnClick with the listener's id and go to the presenter
 * method for that id; while the presenter is null they do nothing.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;

/**
 * Also serves as the Listener for every callback OnClickListener it creates, so each click comes
 * back to this object tagged with that listener's integer id.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.soldedor.android.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that the binding holds but that are not located by binding tag to their slots
     * in the bindings array. These slots run from 37 to 45, after slots 0 to 36, which is why
     * mapBindings is asked for 46 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id debug_user lands in bindings[37], which the constructor
        // passes to the parent cast as a TextView.
        sViewsWithIds.put(R.id.debug_user, 37);
        sViewsWithIds.put(R.id.settings_video_heading, 38);
        sViewsWithIds.put(R.id.settings_video_group, 39);
        sViewsWithIds.put(R.id.settings_info_heading, 40);
        sViewsWithIds.put(R.id.settings_info_group, 41);
        sViewsWithIds.put(R.id.settings_legal_heading, 42);
        sViewsWithIds.put(R.id.settings_legal_group, 43);
        sViewsWithIds.put(R.id.settings_ads_link, 44);
        sViewsWithIds.put(R.id.settings_footer_group, 45);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Like mboundView11 above, each of these views is kept only in this class, not in the parent,
     * and is cast from the bindings slot whose index is its suffix (mboundView19 comes from
     * bindings[19]).
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView25;
    /**
     * Clicks on this view and on mboundView27 both reach onAdChoices, through source ids 23 and
     * 24.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView33;
    /**
     * Shows the presenter's app version, and forwards clicks to onAppVersion through source id 32.
     */
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * Shows the presenter's auth message, refreshed whenever the presenter changes.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener field is final and is built once in the constructor. The number in its name is
     * three more than the source id it reports, so mCallback15 reports id 12 and mCallback4
     * reports id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for 46 slots, using sViewsWithIds for the views that have ids, then hands
     * the filled array to the private constructor.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed fields, which matches onFieldChange never reporting a
     * change.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order and types of these casts must match the parent constructor's parameters. A
        // slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            );
        // Clears each bound view's tag after mapBindings has used it to find the view, so the tag
        // left on these views is null.
        this.advancedSettingsButton.setTag(null);
        this.btnAccountSettings.setTag(null);
        this.btnRegister.setTag(null);
        this.btnSignin.setTag(null);
        this.btnSignout.setTag(null);
        // The mboundView fields are read from bindings only after super returns, because the
        // parent does not hold them.
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.FrameLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.settingsAuthLoggedin.setTag(null);
        this.settingsAuthLoggedout.setTag(null);
        this.settingsContentRoot.setTag(null);
        this.settingsDoNotSellMyInfo.setTag(null);
        this.settingsFeedbackLink.setTag(null);
        this.settingsNotificationLink.setTag(null);
        this.settingsPersonalizationLink.setTag(null);
        this.settingsPrivacyLink.setTag(null);
        this.settingsRateAppLink.setTag(null);
        this.settingsShareAppLink.setTag(null);
        this.settingsTermsLink.setTag(null);
        this.settingsVideoAlwaysImage.setTag(null);
        this.settingsVideoAlwaysText.setTag(null);
        this.settingsVideoNeverImage.setTag(null);
        this.settingsVideoNeverText.setTag(null);
        this.settingsVideoWifiImage.setTag(null);
        this.settingsVideoWifiText.setTag(null);
        this.settingsYourCaliforniaPrivacyRights.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.soldedor.android.generated.callback.OnClickListener(this, 24);
        mCallback15 = new com.soldedor.android.generated.callback.OnClickListener(this, 12);
        mCallback23 = new com.soldedor.android.generated.callback.OnClickListener(this, 20);
        mCallback35 = new com.soldedor.android.generated.callback.OnClickListener(this, 32);
        mCallback11 = new com.soldedor.android.generated.callback.OnClickListener(this, 8);
        mCallback19 = new com.soldedor.android.generated.callback.OnClickListener(this, 16);
        mCallback6 = new com.soldedor.android.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.soldedor.android.generated.callback.OnClickListener(this, 27);
        mCallback16 = new com.soldedor.android.generated.callback.OnClickListener(this, 13);
        mCallback28 = new com.soldedor.android.generated.callback.OnClickListener(this, 25);
        mCallback12 = new com.soldedor.android.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.soldedor.android.generated.callback.OnClickListener(this, 21);
        mCallback32 = new com.soldedor.android.generated.callback.OnClickListener(this, 29);
        mCallback9 = new com.soldedor.android.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.soldedor.android.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.soldedor.android.generated.callback.OnClickListener(this, 28);
        mCallback17 = new com.soldedor.android.generated.callback.OnClickListener(this, 14);
        mCallback25 = new com.soldedor.android.generated.callback.OnClickListener(this, 22);
        mCallback13 = new com.soldedor.android.generated.callback.OnClickListener(this, 10);
        mCallback21 = new com.soldedor.android.generated.callback.OnClickListener(this, 18);
        mCallback33 = new com.soldedor.android.generated.callback.OnClickListener(this, 30);
        mCallback29 = new com.soldedor.android.generated.callback.OnClickListener(this, 26);
        mCallback8 = new com.soldedor.android.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.soldedor.android.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.soldedor.android.generated.callback.OnClickListener(this, 17);
        mCallback14 = new com.soldedor.android.generated.callback.OnClickListener(this, 11);
        mCallback26 = new com.soldedor.android.generated.callback.OnClickListener(this, 23);
        mCallback34 = new com.soldedor.android.generated.callback.OnClickListener(this, 31);
        mCallback10 = new com.soldedor.android.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.soldedor.android.generated.callback.OnClickListener(this, 19);
        mCallback18 = new com.soldedor.android.generated.callback.OnClickListener(this, 15);
        mCallback7 = new com.soldedor.android.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings pass attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0x10 instead of ORing it in. Every mask in executeBindings
     * contains 0x10, so the next pass redoes all work, including attaching listeners.
     * requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from the moment any setter or invalidateAll sets a bit until the executeBindings pass
     * that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by variable id to its setter and returns false for any other id, leaving
     * state untouched. The Integer casts unbox, so null for ids 7, 8 or 9 throws
     * NullPointerException, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 7 = videoAlways, 8 = videoNever, 6 = presenter, 9 = videoWifi
        if (7 == variableId) {
            setVideoAlways((Integer) variable);
        }
        else if (8 == variableId) {
            setVideoNever((Integer) variable);
        }
        else if (6 == variableId) {
            setPresenter((com.soldedor.android.views.settings.SettingsContract.Presenter) variable);
        }
        else if (9 == variableId) {
            setVideoWifi((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify, then request a rebind. The bits are 0x1 for videoAlways, 0x2 for videoNever, 0x4 for
     * presenter and 0x8 for videoWifi; invalidateAll uses 0x10.
     */
    public void setVideoAlways(int VideoAlways) {
        this.mVideoAlways = VideoAlways;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding, using the same id that setVariable
        // uses for videoAlways.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the 0x16 block and the surrounding 0x1f block in executeBindings
     * react to.
     */
    public void setVideoNever(int VideoNever) {
        this.mVideoNever = VideoNever;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * The only setter that takes null. With a null presenter the views fall back to the logged-out
     * defaults in executeBindings, and clicks do nothing.
     */
    public void setPresenter(@Nullable com.soldedor.android.views.settings.SettingsContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which only the 0x1c block and the surrounding 0x1f block in executeBindings
     * react to.
     */
    public void setVideoWifi(int VideoWifi) {
        this.mVideoWifi = VideoWifi;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every block in this pass works from the same
        // values.
        int videoAlways = mVideoAlways;
        int videoNever = mVideoNever;
        com.soldedor.android.views.settings.SettingsContract.Presenter presenter = mPresenter;
        int videoWifi = mVideoWifi;
        // These defaults are what the views receive while the presenter is null: null strings,
        // false booleans and 0 as the video preference.
        int presenterVideoPreference = 0;
        String presenterVideoWifiSetVideoPreferenceContentDescriptionRootContextVideoWifi = null;
        String copyright = null;
        String appVersion = null;
        String presenterCopyrightContentDescription = null;
        int advancedSettingsButtonVisibility = 0;
        String authMessage = null;
        String presenterSetVideoPreferenceContentDescriptionRootContextVideoAlways = null;
        int authVisible = 0;
        int authUnvisible = 0;
        int videoAlwaysVisibility = 0;
        String presenterSetVideoPreferenceContentDescriptionRootContextVideoNever = null;
        int videoNeverVisibility = 0;
        int presenterVideoWifiVisibility = 0;
        boolean presenterAdvancedSettingsEnabledPreference = false;
        boolean authLoggedIn = false;

        // 0x1f covers every input bit, so this block runs on any change.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {

                // With a null presenter these stay null and false, so the advanced button and the
                // logged-in group end up GONE and the logged-out group VISIBLE.
                if (presenter != null) {
                    // read presenter.getCopyright()
                    copyright = presenter.getCopyright();
                    // read presenter.getAuthMessage()
                    authMessage = presenter.getAuthMessage();
                    // read presenter.getAdvancedSettingsEnabledPreference()
                    presenterAdvancedSettingsEnabledPreference = presenter.getAdvancedSettingsEnabledPreference();
                    // read presenter.getAppVersion()
                    appVersion = presenter.getAppVersion();
                    // read presenter.getCopyrightContentDescription()
                    presenterCopyrightContentDescription = presenter.getCopyrightContentDescription();
                    // read presenter.isLoggedIn()
                    authLoggedIn = presenter.isLoggedIn();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(presenterAdvancedSettingsEnabledPreference) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(authLoggedIn) {
                        dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x8000L;
                }
            }


                // read presenterAdvancedSettingsEnabledPreference ? VISIBLE : GONE
                advancedSettingsButtonVisibility = ((presenterAdvancedSettingsEnabledPreference) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read authLoggedIn ? GONE : VISIBLE
                authUnvisible = ((authLoggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read authLoggedIn ? VISIBLE : GONE
                authVisible = ((authLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Read under the 0x1f mask, which contains 0x1c, so presenterVideoPreference is
            // already current when the videoWifi block below compares against it.
            if (presenter != null) {
                // read presenter.getVideoPreference()
                presenterVideoPreference = presenter.getVideoPreference();
            }

            // An option counts as selected when the presenter's preference equals that option's
            // value. For example, preference 2 with videoAlways 2 makes settingsVideoAlwaysImage
            // VISIBLE. With a null presenter the preference is 0, so an option whose value is 0
            // counts as selected.
            if ((dirtyFlags & 0x15L) != 0) {
                // read presenterVideoPreference == videoAlways
                boolean videoAlwaysSelected = presenterVideoPreference == videoAlways;
                if(videoAlwaysSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read videoAlwaysSelected ? VISIBLE : GONE
                videoAlwaysVisibility = ((videoAlwaysSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same comparison for videoNever: its image is VISIBLE only when the preference equals
            // videoNever, otherwise GONE.
            if ((dirtyFlags & 0x16L) != 0) {
                // read presenterVideoPreference == videoNever
                boolean videoNeverSelected = presenterVideoPreference == videoNever;
                if(videoNeverSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read videoNeverSelected ? VISIBLE : GONE
                videoNeverVisibility = ((videoNeverSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each option's content description comes from the presenter, using the root view's
            // Context and that option's value. It stays null when the presenter is null.
            if ((dirtyFlags & 0x15L) != 0 && presenter != null) {
                // read presenter.setVideoPreferenceContentDescription(rootContext, videoAlways)
                presenterSetVideoPreferenceContentDescriptionRootContextVideoAlways = presenter.setVideoPreferenceContentDescription(getRoot().getContext(), videoAlways);
            }
            if ((dirtyFlags & 0x16L) != 0 && presenter != null) {
                // read presenter.setVideoPreferenceContentDescription(rootContext, videoNever)
                presenterSetVideoPreferenceContentDescriptionRootContextVideoNever = presenter.setVideoPreferenceContentDescription(getRoot().getContext(), videoNever);
            }
        }
        // Sits outside the 0x1f block, but its mask is a subset of 0x1f, so
        // presenterVideoPreference has already been read above.
        if ((dirtyFlags & 0x1cL) != 0) {

            if (presenter != null) {
                // read presenter.setVideoPreferenceContentDescription(rootContext, videoWifi)
                presenterVideoWifiSetVideoPreferenceContentDescriptionRootContextVideoWifi = presenter.setVideoPreferenceContentDescription(getRoot().getContext(), videoWifi);
            }
            // read presenterVideoPreference == videoWifi
            boolean videoWifiSelected = presenterVideoPreference == videoWifi;
            if(videoWifiSelected) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // read videoWifiSelected ? VISIBLE : GONE
            presenterVideoWifiVisibility = ((videoWifiSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // content descriptions are only set from Build.VERSION_CODES.DONUT on
        boolean androidOsBuildVERSIONSDK_INTGEAndroidOsBuildVERSION_CODESDONUT = androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4;

        // Runs only after invalidateAll. The listeners are final and read mPresenter at click
        // time, so a new presenter needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            // advancedSettingsButton reports id 31 (onAdvancedSettings). The account settings,
            // register, sign-in and sign-out buttons report ids 3, 2, 1 and 4.
            this.advancedSettingsButton.setOnClickListener(mCallback34);
            this.btnAccountSettings.setOnClickListener(mCallback6);
            this.btnRegister.setOnClickListener(mCallback5);
            this.btnSignin.setOnClickListener(mCallback4);
            this.btnSignout.setOnClickListener(mCallback7);
            // Most links pair with another view and both reach one presenter method. For example,
            // settingsShareAppLink (id 15) and mboundView19 (id 16) both call onShareApp.
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView19.setOnClickListener(mCallback19);
            this.mboundView21.setOnClickListener(mCallback21);
            this.mboundView23.setOnClickListener(mCallback23);
            this.mboundView25.setOnClickListener(mCallback25);
            this.mboundView26.setOnClickListener(mCallback26);
            this.mboundView27.setOnClickListener(mCallback27);
            this.mboundView29.setOnClickListener(mCallback29);
            this.mboundView31.setOnClickListener(mCallback31);
            this.mboundView33.setOnClickListener(mCallback33);
            this.mboundView35.setOnClickListener(mCallback35);
            this.mboundView9.setOnClickListener(mCallback9);
            this.settingsDoNotSellMyInfo.setOnClickListener(mCallback30);
            this.settingsFeedbackLink.setOnClickListener(mCallback20);
            this.settingsNotificationLink.setOnClickListener(mCallback10);
            this.settingsPersonalizationLink.setOnClickListener(mCallback8);
            this.settingsPrivacyLink.setOnClickListener(mCallback28);
            this.settingsRateAppLink.setOnClickListener(mCallback22);
            this.settingsShareAppLink.setOnClickListener(mCallback18);
            this.settingsTermsLink.setOnClickListener(mCallback24);
            // The image and text for a video option select the same value. settingsVideoAlwaysText
            // and settingsVideoAlwaysImage report ids 9 and 10, and both call
            // setVideoPreference(videoAlways).
            this.settingsVideoAlwaysImage.setOnClickListener(mCallback13);
            this.settingsVideoAlwaysText.setOnClickListener(mCallback12);
            this.settingsVideoNeverImage.setOnClickListener(mCallback17);
            this.settingsVideoNeverText.setOnClickListener(mCallback16);
            this.settingsVideoWifiImage.setOnClickListener(mCallback15);
            this.settingsVideoWifiText.setOnClickListener(mCallback14);
            this.settingsYourCaliforniaPrivacyRights.setOnClickListener(mCallback32);
        }
        // Refreshed when the presenter changes or on a full rebind. While the presenter is null,
        // the three text views receive null text.
        if ((dirtyFlags & 0x14L) != 0) {

            this.advancedSettingsButton.setVisibility(advancedSettingsButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, appVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, copyright);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, authMessage);
            this.settingsAuthLoggedin.setVisibility(authVisible);
            this.settingsAuthLoggedout.setVisibility(authUnvisible);
                // Below SDK 4 the content description is skipped, but the visibility and text
                // updates above still apply.
                if(androidOsBuildVERSIONSDK_INTGEAndroidOsBuildVERSION_CODESDONUT) {
                    this.mboundView36.setContentDescription(presenterCopyrightContentDescription);
                }
        }
        // The videoAlways image's visibility and description change together, whenever videoAlways
        // or the presenter changes.
        if ((dirtyFlags & 0x15L) != 0) {

            this.settingsVideoAlwaysImage.setVisibility(videoAlwaysVisibility);
                if(androidOsBuildVERSIONSDK_INTGEAndroidOsBuildVERSION_CODESDONUT) {
                    this.settingsVideoAlwaysImage.setContentDescription(presenterSetVideoPreferenceContentDescriptionRootContextVideoAlways);
                }
        }
        // Same pairing for videoNever, driven by its bit 0x2 or the presenter.
        if ((dirtyFlags & 0x16L) != 0) {

            this.settingsVideoNeverImage.setVisibility(videoNeverVisibility);
                if(androidOsBuildVERSIONSDK_INTGEAndroidOsBuildVERSION_CODESDONUT) {
                    this.settingsVideoNeverImage.setContentDescription(presenterSetVideoPreferenceContentDescriptionRootContextVideoNever);
                }
        }
        // Same pairing for videoWifi, driven by its bit 0x8 or the presenter.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.settingsVideoWifiImage.setVisibility(presenterVideoWifiVisibility);
                if(androidOsBuildVERSIONSDK_INTGEAndroidOsBuildVERSION_CODESDONUT) {
                    this.settingsVideoWifiImage.setContentDescription(presenterVideoWifiSetVideoPreferenceContentDescriptionRootContextVideoWifi);
                }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.soldedor.android.views.settings.SettingsContract.Presenter presenter = mPresenter;
        // videoNever
        int videoNever = mVideoNever;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // videoAlways
        int videoAlways = mVideoAlways;
        // videoWifi
        int videoWifi = mVideoWifi;



        // The fields are read at click time, so a click uses the current presenter and option
        // values. The presenter is held in a local, so the null check and the call see the same
        // object. Ids outside 1 to 32 match no case and are ignored.
        switch(sourceId) {
            // Ids 1 to 4 come from the sign-in, register, account settings and sign-out buttons.
            case 1: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onLogin()
                    presenter.onLogin();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onRegister()
                    presenter.onRegister();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onAccountSettings()
                    presenter.onAccountSettings();
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onLogout()
                    presenter.onLogout();
                }
                break;
            }
            // Ids 5 and 6 come from settingsPersonalizationLink and mboundView9.
            case 5: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onPersonalizeSettings()
                    presenter.onPersonalizeSettings();
                }
                break;
            }
            case 6: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onPersonalizeSettings()
                    presenter.onPersonalizeSettings();
                }
                break;
            }
            case 7: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onNotificationSettings()
                    presenter.onNotificationSettings();
                }
                break;
            }
            case 8: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onNotificationSettings()
                    presenter.onNotificationSettings();
                }
                break;
            }
            // Ids 9 to 14 select a video option. The value passed is the current mVideoAlways,
            // mVideoWifi or mVideoNever, not necessarily the one shown at the last binding pass.
            case 9: {
                if (presenterJavaLangObjectNull) {
                    // presenter.setVideoPreference(videoAlways)
                    presenter.setVideoPreference(videoAlways);
                }
                break;
            }
            case 10: {
                if (presenterJavaLangObjectNull) {
                    // presenter.setVideoPreference(videoAlways)
                    presenter.setVideoPreference(videoAlways);
                }
                break;
            }
            case 11: {
                if (presenterJavaLangObjectNull) {
                    // presenter.setVideoPreference(videoWifi)
                    presenter.setVideoPreference(videoWifi);
                }
                break;
            }
            case 12: {
                if (presenterJavaLangObjectNull) {
                    // presenter.setVideoPreference(videoWifi)
                    presenter.setVideoPreference(videoWifi);
                }
                break;
            }
            case 13: {
                if (presenterJavaLangObjectNull) {
                    // presenter.setVideoPreference(videoNever)
                    presenter.setVideoPreference(videoNever);
                }
                break;
            }
            case 14: {
                if (presenterJavaLangObjectNull) {
                    // presenter.setVideoPreference(videoNever)
                    presenter.setVideoPreference(videoNever);
                }
                break;
            }
            case 15: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onShareApp()
                    presenter.onShareApp();
                }
                break;
            }
            case 16: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onShareApp()
                    presenter.onShareApp();
                }
                break;
            }
            case 17: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onFeedback()
                    presenter.onFeedback();
                }
                break;
            }
            case 18: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onFeedback()
                    presenter.onFeedback();
                }
                break;
            }
            case 19: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onRateApp()
                    presenter.onRateApp();
                }
                break;
            }
            case 20: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onRateApp()
                    presenter.onRateApp();
                }
                break;
            }
            case 21: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onTermsOfUse()
                    presenter.onTermsOfUse();
                }
                break;
            }
            case 22: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onTermsOfUse()
                    presenter.onTermsOfUse();
                }
                break;
            }
            // Ids 23 and 24 come from mboundView26 and mboundView27.
            case 23: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onAdChoices()
                    presenter.onAdChoices();
                }
                break;
            }
            case 24: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onAdChoices()
                    presenter.onAdChoices();
                }
                break;
            }
            case 25: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onPrivacyPolicy()
                    presenter.onPrivacyPolicy();
                }
                break;
            }
            case 26: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onPrivacyPolicy()
                    presenter.onPrivacyPolicy();
                }
                break;
            }
            case 27: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onDoNotSellMyInfo()
                    presenter.onDoNotSellMyInfo();
                }
                break;
            }
            case 28: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onDoNotSellMyInfo()
                    presenter.onDoNotSellMyInfo();
                }
                break;
            }
            case 29: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onYourCaliforniaPrivacyRights()
                    presenter.onYourCaliforniaPrivacyRights();
                }
                break;
            }
            case 30: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onYourCaliforniaPrivacyRights()
                    presenter.onYourCaliforniaPrivacyRights();
                }
                break;
            }
            // Id 31 comes only from advancedSettingsButton, which is GONE unless the presenter's
            // advanced-settings preference is true.
            case 31: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onAdvancedSettings()
                    presenter.onAdvancedSettings();
                }
                break;
            }
            // Only id 32, from mboundView35, reaches onAppVersion.
            case 32: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onAppVersion()
                    presenter.onAppVersion();
                }
                break;
            }
        }
    }

    /**
     * Returns false for every field, because this binding observes no fields; this matches the 0
     * field count given to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
