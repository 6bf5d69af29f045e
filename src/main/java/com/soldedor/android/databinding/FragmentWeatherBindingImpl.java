/*
 * Concrete binding for the weather layout. The public constructor maps the inflated tree into two
 * slots, and the private constructor casts slot 0 to the root and slot 1 to the list before
 * marking everything dirty. A single long, read and written under the instance lock, records
 * pending work: invalidateAll sets it, hasPendingBindings tests it, and executeBindings zeroes it
 * without updating any view. setPresenter only stores the reference, so it triggers neither
 * dirtiness nor a rebind.
 */
package com.soldedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.views.weather.WeatherContract;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is registered by id; the root reaches slot 0 through its layout tag rather
        // than this map.
        sViewsWithIds.put(R.id.weather_post_list, 1);
    }

    public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 must cover both slots the private constructor reads, the root at 0 and
        // the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollChildSwipeRefreshLayout) bindings[0]
            , (AbcListRecyclerView) bindings[1]
            );
        // Removes the mapping tag from the root content view once it has been found.
        this.weatherContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so the binding reports pending work until
                // executeBindings sets the flags back to 0.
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
        // Accepts only variable id 6; any other id returns false and leaves the presenter as it
        // was.
        if (6 == variableId) {
            setPresenter((WeatherContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable WeatherContract.Presenter Presenter) {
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
     * Initialised to all ones, then overwritten by invalidateAll in the constructor, because field
     * initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
