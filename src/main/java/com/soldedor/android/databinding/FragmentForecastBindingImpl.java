/*
 * Binds a forecast screen's views to three variables, a ForecastFull model, a ForecastContract
 * presenter and a current ForecastItem, and writes the derived text and image into those views.
 * The constructors locate 37 views in one mapBindings pass and pass most of them to the superclass
 * as fields, keeping eight text views private. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the view groups whose inputs changed. The model supplies only the city
 * name, the weather description and the icon, and the presenter computes every other text. A null
 * presenter therefore leaves its views with null text, and a null model leaves the city, icon and
 * description views with null text and image resource 0.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;
import com.soldedor.android.models.weather.ForecastItem;
import com.soldedor.android.views.forecast.ForecastContract;

public class FragmentForecastBindingImpl extends FragmentForecastBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and each slot number must match the
        // cast used for it in the private constructor: R.id.forecast_ad goes to slot 36, and
        // bindings[36] is cast to FrameLayout. Slots 14 to 36 are found by id, while slot 0 and
        // slots 1 to 13 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_image, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.forecast_refresh, 18);
        sViewsWithIds.put(R.id.forecast_scroll_view, 19);
        sViewsWithIds.put(R.id.forecast_list, 20);
        sViewsWithIds.put(R.id.weather_bg_test, 21);
        sViewsWithIds.put(R.id.forecast_label_hourly, 22);
        sViewsWithIds.put(R.id.forecast_hourly_list, 23);
        sViewsWithIds.put(R.id.forecast_label_seven_day, 24);
        sViewsWithIds.put(R.id.forecast_seven_day_list, 25);
        sViewsWithIds.put(R.id.forecast_label_currently, 26);
        sViewsWithIds.put(R.id.forecast_current_table, 27);
        sViewsWithIds.put(R.id.sect_feels_like, 28);
        sViewsWithIds.put(R.id.sect_sunrise, 29);
        sViewsWithIds.put(R.id.sect_humidity, 30);
        sViewsWithIds.put(R.id.sect_sunset, 31);
        sViewsWithIds.put(R.id.sect_windspeed, 32);
        sViewsWithIds.put(R.id.sect_moonrise, 33);
        sViewsWithIds.put(R.id.sect_pressure, 34);
        sViewsWithIds.put(R.id.sect_moonset, 35);
        sViewsWithIds.put(R.id.forecast_ad, 36);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 to mboundView8 hold bindings slots 1 to 8. In that order, executeBindings gives
     * them the feels-like temperature, sunrise, humidity, sunset, wind speed, moonrise, pressure
     * and moonset text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks root and fills an array of 37 slots, and the private constructor casts
     * those slots into fields. If a view's type does not match the layout, the cast fails with
     * ClassCastException.
     */
    public FragmentForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields to the superclass because no observable fields are watched, which is
     * also why onFieldChange always returns false. The casts must follow the superclass
     * constructor's parameter order, or views land in the wrong fields.
     */
    private FragmentForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag on the root and on each view from slots 1 to 13, which are the views not
        // listed in sViewsWithIds.
        this.forecastContentRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.weatherForecastCity.setTag(null);
        this.weatherForecastIcon.setTag(null);
        this.weatherForecastIconLabel.setTag(null);
        this.weatherForecastTemp.setTag(null);
        this.weatherForecastTempLabel.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializer for mDirtyFlags, so the all-ones starting value is
        // replaced by 0x8. The first executeBindings then refreshes every view group.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the invalidate bit 0x8, which drops any pending variable bits.
     * Dropping them loses nothing, because every mask tested in executeBindings (0xb, 0x9, 0xe,
     * 0xf) includes 0x8, so one pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the flags.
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
     * Routes a variable id to its typed setter: 3 to setModel, 6 to setPresenter and 1 to
     * setCurrent. Any other id stores nothing and returns false. A value of the wrong type for a
     * matching id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.soldedor.android.models.weather.ForecastFull) variable);
        }
        else if (6 == variableId) {
            setPresenter((ForecastContract.Presenter) variable);
        }
        else if (1 == variableId) {
            setCurrent((ForecastItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes its field outside the lock and then sets its bit inside it: model 0x1,
     * presenter 0x2, current 0x4. notifyPropertyChanged uses the same id that setVariable maps to
     * the setter. The bit stays set until the next executeBindings, so several setters called
     * before that pass are handled in it together.
     */
    public void setModel(@Nullable com.soldedor.android.models.weather.ForecastFull Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ForecastContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setCurrent(@Nullable ForecastItem Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs after this point sets
        // its bit again and gets another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes local copies so the whole pass works from the same three values even if a setter
        // runs meanwhile.
        com.soldedor.android.models.weather.ForecastFull model = mModel;
        ForecastContract.Presenter presenter = mPresenter;
        ForecastItem current = mCurrent;
        java.lang.String presenterGetTemperatureJavaLangStringContextModel = null;
        java.lang.String presenterGetSunsetJavaLangStringCurrent = null;
        java.lang.String presenterGetSunriseJavaLangStringCurrent = null;
        java.lang.String presenterGetCurrentWindSpeedJavaLangStringContextCurrent = null;
        java.lang.String modelGetWeatherDescription = null;
        java.lang.String presenterGetMoonsetJavaLangStringCurrent = null;
        java.lang.String modelGetLocationName = null;
        java.lang.String presenterGetCurrentFeelsLikeTempJavaLangStringContextCurrent = null;
        java.lang.String presenterGetCurrentHumidityJavaLangStringContextCurrent = null;
        java.lang.String presenterGetMoonriseJavaLangStringCurrent = null;
        java.lang.String presenterGetTemperatureDescriptJavaLangStringContextModel = null;
        java.lang.String presenterGetHighLowJavaLangStringContextModel = null;
        java.lang.String presenterGetCurrentPressureJavaLangStringContextCurrent = null;
        // These defaults stand whenever a source is null or its bits are clear: null strings and
        // image resource 0.
        int modelGetTemperatureImage = 0;

        // 0xb means model, presenter or invalidate, and 0x9 narrows that to model or invalidate,
        // the only bits the model getters depend on. For example, after setPresenter alone the
        // flags are 0x2: 0x2 & 0xb is nonzero but 0x2 & 0x9 is zero, so the model is not read.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.getWeatherDescription()
                    modelGetWeatherDescription = model.getWeatherDescription();
                    // read model.getLocationName()
                    modelGetLocationName = model.getLocationName();
                    // read model.getTemperatureImage()
                    modelGetTemperatureImage = model.getTemperatureImage();
                }
            }
        }
        // The presenter's temperature text depends on both presenter and model, so it is
        // recomputed under 0xb. The model is passed even when null, and what the presenter returns
        // then is up to the presenter.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                if (presenter != null) {
                    // read presenter.getTemperature(getRoot().getContext(), model)
                    presenterGetTemperatureJavaLangStringContextModel = presenter.getTemperature(getRoot().getContext(), model);
                    // read presenter.getTemperatureDescript(getRoot().getContext(), model)
                    presenterGetTemperatureDescriptJavaLangStringContextModel = presenter.getTemperatureDescript(getRoot().getContext(), model);
                    // read presenter.getHighLow(getRoot().getContext(), model)
                    presenterGetHighLowJavaLangStringContextModel = presenter.getHighLow(getRoot().getContext(), model);
                }
            }
        }
        // Current-conditions text depends on presenter and current, hence the mask 0xe. Each call
        // receives current as it is, possibly null, and some calls also receive the root view's
        // Context.
        if ((dirtyFlags & 0xeL) != 0) {



                if (presenter != null) {
                    // read presenter.getSunset(current)
                    presenterGetSunsetJavaLangStringCurrent = presenter.getSunset(current);
                    // read presenter.getSunrise(current)
                    presenterGetSunriseJavaLangStringCurrent = presenter.getSunrise(current);
                    // read presenter.getCurrentWindSpeed(getRoot().getContext(), current)
                    presenterGetCurrentWindSpeedJavaLangStringContextCurrent = presenter.getCurrentWindSpeed(getRoot().getContext(), current);
                    // read presenter.getMoonset(current)
                    presenterGetMoonsetJavaLangStringCurrent = presenter.getMoonset(current);
                    // read presenter.getCurrentFeelsLikeTemp(getRoot().getContext(), current)
                    presenterGetCurrentFeelsLikeTempJavaLangStringContextCurrent = presenter.getCurrentFeelsLikeTemp(getRoot().getContext(), current);
                    // read presenter.getCurrentHumidity(getRoot().getContext(), current)
                    presenterGetCurrentHumidityJavaLangStringContextCurrent = presenter.getCurrentHumidity(getRoot().getContext(), current);
                    // read presenter.getMoonrise(current)
                    presenterGetMoonriseJavaLangStringCurrent = presenter.getMoonrise(current);
                    // read presenter.getCurrentPressure(getRoot().getContext(), current)
                    presenterGetCurrentPressureJavaLangStringContextCurrent = presenter.getCurrentPressure(getRoot().getContext(), current);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same mask as the computation above, so mboundView1 to mboundView8 always
            // receive the values just read. With a null presenter, all eight are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterGetCurrentFeelsLikeTempJavaLangStringContextCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterGetSunriseJavaLangStringCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterGetCurrentHumidityJavaLangStringContextCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterGetSunsetJavaLangStringCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterGetCurrentWindSpeedJavaLangStringContextCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, presenterGetMoonriseJavaLangStringCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, presenterGetCurrentPressureJavaLangStringContextCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, presenterGetMoonsetJavaLangStringCurrent);
        }
        // After setModel alone (flags 0x1), this block and the 0xb block below run but the 0xe
        // block above does not, so the current-conditions text keeps its earlier values.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherForecastCity, modelGetLocationName);
            // Passes image resource 0 when the model is null.
            this.weatherForecastIcon.setImageResource(modelGetTemperatureImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherForecastIconLabel, modelGetWeatherDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The content description is set only when getBuildSdkInt() reports at least 4. The
            // temperature text and the high/low label below are set either way.
            if(getBuildSdkInt() >= 4) {
                this.weatherForecastTemp.setContentDescription(presenterGetTemperatureDescriptJavaLangStringContextModel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherForecastTemp, presenterGetTemperatureJavaLangStringContextModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherForecastTempLabel, presenterGetHighLowJavaLangStringContextModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): current
        flag 3 (0x8L): null
    flag mapping end*/
}
