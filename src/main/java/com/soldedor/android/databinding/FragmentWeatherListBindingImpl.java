/*
 * Concrete binding for the weather-list layout. The public constructor maps the tree into six
 * slots, and the private one casts each slot to its field, clears the root's tag and marks the
 * binding dirty. One long, guarded by the instance monitor, tracks pending work: invalidateAll
 * sets it, hasPendingBindings tests it, and executeBindings resets it to 0 without updating any
 * view. The presenter is only stored, so changing it neither marks the binding dirty nor refreshes
 * the layout.
 */
package com.soldedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.views.weatherList.WeatherListContract;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentWeatherListBindingImpl extends FragmentWeatherListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is kept for the coordinator
        // root, which is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.weather_list_refresh, 4);
        sViewsWithIds.put(R.id.weather_list_list, 5);
    }

    public FragmentWeatherListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must equal the root plus the five ids registered above; a smaller size
        // would leave slot 5 out of range when the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: appbar from 1, scroll view from 3,
        // toolbar from 2, root from 0, list from 5 and refresh container from 4, matching the id
        // map.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (NestedScrollView) bindings[3]
            , (Toolbar) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (AbcListRecyclerView) bindings[5]
            , (ScrollChildSwipeRefreshLayout) bindings[4]
            );
        // Drops the tag used to locate the root during mapping.
        this.weatherListContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero flags mean pending work, so this call, and the one in the constructor,
                // leaves hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised; other ids return false and change nothing.
        if (6 == variableId) {
            setPresenter((WeatherListContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable WeatherListContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The all-ones start value is replaced in the constructor, because this initializer runs
     * before the constructor body calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
