/*
 * Binds the weather settings screen's views to an AppPreferences object and a weather settings
 * presenter through the Android data binding library. The setters and the observable-field
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and refreshes only the views whose inputs
 * changed. Click and checked-change listeners are attached on the full pass that invalidateAll
 * schedules, and each one routes by its integer id into _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged, which forward to whatever presenter is set at that moment.
 * The prefs' favoriteDoppler and favoriteWebcam fields are watched through registration slots 0
 * and 1, so changing their values refreshes their text views without a new prefs object.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;
import com.soldedor.android.generated.callback.OnCheckedChangeListener;
import com.soldedor.android.generated.callback.OnClickListener;

/**
 * Implements both listener interfaces so that the callback objects built in the constructor can
 * call back into this instance, passing the source id each was created with.
 */
public class FragmentWeatherSettingsBindingImpl extends FragmentWeatherSettingsBinding implements com.soldedor.android.generated.callback.OnClickListener.Listener, com.soldedor.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so hasPendingBindings has no child bindings to ask.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. These views (slots 8 to 16) have ids but
        // no binding expressions; slots 0 to 7 hold the views that carry expressions or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.weather_settings_location_icon, 10);
        sViewsWithIds.put(R.id.weather_settings_use_current_location, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.weather_settings_add_location, 13);
        sViewsWithIds.put(R.id.weather_settings_favorite_doppler_title, 14);
        sViewsWithIds.put(R.id.weather_settings_favorite_webcam_title, 15);
        sViewsWithIds.put(R.id.weather_settings_display_temperature_as_title, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final OnClickListener mCallback57;
    /**
     * Source ids as set in the constructor: 1 is the location switch, 2 the layout in slot 2, 3
     * and 4 the favorite doppler and webcam value views, 5 the fahrenheit button and 6 the celsius
     * button.
     */
    private final OnClickListener mCallback55;
    private final OnClickListener mCallback58;
    private final OnClickListener mCallback56;
    private final OnClickListener mCallback54;
    private final OnCheckedChangeListener mCallback53;

    public FragmentWeatherSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one more than the highest slot index (16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields, matching registration slots 0 and 1 used for
        // prefs.favoriteDoppler and prefs.favoriteWebcam. The casts are matched to the base
        // constructor's parameters by position, so their order must follow it.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        // The bound views were located by their tags during mapBindings; once they are assigned to
        // fields, their tags are set back to null.
        this.celsius.setTag(null);
        this.fahrenheit.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.weatherLocationsContentRoot.setTag(null);
        this.weatherSettingsFavoriteDopplerValue.setTag(null);
        this.weatherSettingsFavoriteWebcamValue.setTag(null);
        this.weatherSettingsTemperature.setTag(null);
        this.weatherSettingsUseCurrentLocationSwitch.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 5);
        mCallback55 = new OnClickListener(this, 3);
        mCallback58 = new OnClickListener(this, 6);
        mCallback56 = new OnClickListener(this, 4);
        mCallback54 = new OnClickListener(this, 2);
        mCallback53 = new OnCheckedChangeListener(this, 1);
        // Must run after the callbacks exist, because the 0x10 pass it schedules attaches them. It
        // also replaces the field's initial all-ones value with just 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full refresh, because every mask tested in executeBindings
                // (0x1f, 0x15, 0x16, 0x18, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set by a setter after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 6 select prefs and presenter. Any other id returns false, so the caller can
        // tell that the variable is not part of this layout.
        if (5 == variableId) {
            setPrefs((com.soldedor.android.common.AppPreferences) variable);
        }
        else if (6 == variableId) {
            setPresenter((com.soldedor.android.views.weatherSettings.WeatherSettingsContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrefs(@Nullable com.soldedor.android.common.AppPreferences Prefs) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mPrefs after taking the flags, sees the new object. Bit 0x4 re-runs both favorite blocks
        // (masks 0x15 and 0x16), which re-registers slots 0 and 1 on the new prefs' fields.
        this.mPrefs = Prefs;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.soldedor.android.views.weatherSettings.WeatherSettingsContract.Presenter Presenter) {
        // Bit 0x8 selects only the 0x18 block. The radio group and the switch are re-read from the
        // new presenter, but the listeners are not re-attached, since they read mPresenter when
        // they fire.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for favoriteDoppler and 1 for
        // favoriteWebcam. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePrefsFavoriteDoppler((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePrefsFavoriteWebcam((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrefsFavoriteDoppler(androidx.databinding.ObservableField<java.lang.String> PrefsFavoriteDoppler, int fieldId) {
        // ObservableField reports value changes with field id 0, and only then is bit 0x1 set.
        // Returning true asks the binding to schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrefsFavoriteWebcam(androidx.databinding.ObservableField<java.lang.String> PrefsFavoriteWebcam, int fieldId) {
        // Same rule for the webcam field. Bit 0x2 is picked up by mask 0x16 in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a setter or field change
        // that arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when prefs or the presenter is null: the texts get null, the
        // celsius button is checked and the switch is turned off.
        java.lang.String prefsFavoriteDopplerGet = null;
        com.soldedor.android.common.AppPreferences prefs = mPrefs;
        com.soldedor.android.views.weatherSettings.WeatherSettingsContract.Presenter presenter = mPresenter;
        java.lang.String prefsFavoriteWebcamGet = null;
        boolean presenterShouldUseCurrentLocation = false;
        androidx.databinding.ObservableField<java.lang.String> prefsFavoriteDoppler = null;
        int presenterIsFahrenheitViewFahrenheitViewCelsius = 0;
        boolean presenterIsFahrenheit = false;
        androidx.databinding.ObservableField<java.lang.String> prefsFavoriteWebcam = null;

        // 0x1f covers bits 0 to 4, so this is entered for any input change or a full refresh.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1, meaning a full refresh, a new prefs object or a new
            // favoriteDoppler value. Example: favoriteDoppler.set(...) alone leaves dirtyFlags at
            // 0x1, which enters this block but neither the 0x16 nor the 0x18 block.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (prefs != null) {
                        // read prefs.favoriteDoppler
                        prefsFavoriteDoppler = prefs.favoriteDoppler;
                    }
                    // Runs even when prefsFavoriteDoppler is null, so that after prefs is cleared,
                    // slot 0 no longer watches the field of the previous prefs object.
                    updateRegistration(0, prefsFavoriteDoppler);


                    if (prefsFavoriteDoppler != null) {
                        // read prefs.favoriteDoppler.get()
                        prefsFavoriteDopplerGet = prefsFavoriteDoppler.get();
                    }
            }
            // 0x16 = 0x10 | 0x4 | 0x2, meaning a full refresh, a new prefs object or a new
            // favoriteWebcam value.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (prefs != null) {
                        // read prefs.favoriteWebcam
                        prefsFavoriteWebcam = prefs.favoriteWebcam;
                    }
                    updateRegistration(1, prefsFavoriteWebcam);


                    if (prefsFavoriteWebcam != null) {
                        // read prefs.favoriteWebcam.get()
                        prefsFavoriteWebcamGet = prefsFavoriteWebcam.get();
                    }
            }
            // 0x18 = 0x10 | 0x8, meaning a full refresh or a new presenter. The presenter is not
            // observed, so isFahrenheit and shouldUseCurrentLocation are re-read only after
            // setPresenter or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (presenter != null) {
                        // read presenter.isFahrenheit()
                        presenterIsFahrenheit = presenter.isFahrenheit();
                        // read presenter.shouldUseCurrentLocation()
                        presenterShouldUseCurrentLocation = presenter.shouldUseCurrentLocation();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(presenterIsFahrenheit) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read presenter.isFahrenheit() ? R.id.fahrenheit : R.id.celsius
                    presenterIsFahrenheitViewFahrenheitViewCelsius = ((presenterIsFahrenheit) ? (R.id.fahrenheit) : (R.id.celsius));
            }
        }
        // Listeners are attached only on passes that carry 0x10. Swapping the presenter does not
        // require attaching them again, because each callback reads mPresenter when it fires.
        if ((dirtyFlags & 0x10L) != 0) {

            this.celsius.setOnClickListener(mCallback58);
            this.fahrenheit.setOnClickListener(mCallback57);
            this.mboundView2.setOnClickListener(mCallback54);
            this.weatherSettingsFavoriteDopplerValue.setOnClickListener(mCallback55);
            this.weatherSettingsFavoriteWebcamValue.setOnClickListener(mCallback56);
            // The null InverseBindingListener means the switch state is not written back into any
            // variable; a toggle reaches only mCallback53.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.weatherSettingsUseCurrentLocationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback53, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The text is null when prefs, its field or the field's value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherSettingsFavoriteDopplerValue, prefsFavoriteDopplerGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherSettingsFavoriteWebcamValue, prefsFavoriteWebcamGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Checks the fahrenheit or the celsius button by view id, and sets the switch from the
            // same presenter snapshot.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.weatherSettingsTemperature, presenterIsFahrenheitViewFahrenheitViewCelsius);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.weatherSettingsUseCurrentLocationSwitch, presenterShouldUseCurrentLocation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.soldedor.android.views.weatherSettings.WeatherSettingsContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener was built with. The presenter is copied into a
        // local so that one click uses one presenter even if mPresenter changes meanwhile. A null
        // presenter makes every click a no-op, and an unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAddLocation();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAddFavoriteDoppler();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAddFavoriteWebcam();
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Id 5 belongs to the fahrenheit button; the string is passed to the presenter
                    // as it stands.
                    presenter.setTemperatureUnit(("IMPERIAL"));
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Id 6 belongs to the celsius button.
                    presenter.setTemperatureUnit(("METRIC"));
                }
                break;
            }
        }
    }
    /**
     * Only mCallback53 (id 1) arrives here, so sourceId is not checked. The switch and its new
     * checked state go straight to the presenter, and nothing happens while no presenter is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        com.soldedor.android.views.weatherSettings.WeatherSettingsContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onChangeUseCurrentLocation(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prefs.favoriteDoppler
        flag 1 (0x2L): prefs.favoriteWebcam
        flag 2 (0x4L): prefs
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): presenter.isFahrenheit() ? R.id.fahrenheit : R.id.celsius
        flag 6 (0x40L): presenter.isFahrenheit() ? R.id.fahrenheit : R.id.celsius
    flag mapping end*/
}
