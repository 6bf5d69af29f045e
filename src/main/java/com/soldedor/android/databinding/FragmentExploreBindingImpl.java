/*
 * Concrete binding for fragment_explore. The public constructor gathers the root and list into a
 * two-slot array with mapBindings, and the private one casts the slots into the inherited fields,
 * tags the root and calls invalidateAll. mDirtyFlags, accessed only under the instance lock, is
 * set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings. The presenter
 * is stored but drives no view.
 */
package com.soldedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id entry; slot 0 is taken by the root
        // ScrollChildSwipeRefreshLayout.
        sViewsWithIds.put(R.id.explore_post_list, 1);
    }

    public FragmentExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at index 0 and explore_post_list at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout) bindings[0]
            , (com.soldedor.android.customViews.AbcListRecyclerView) bindings[1]
            );
        // Clears the root's layout tag so that setRootTag can attach this binding to it.
        this.exploreContentRoot.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only id 6 and returns false for any other; a non-null value of the wrong type fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id of the "presenter" variable
        if (6 == variableId) {
            setPresenter((com.soldedor.android.views.explore.ExploreContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.soldedor.android.views.explore.ExploreContract.Presenter Presenter) {
        // Stores only; no dirty bit is set and no rebind is requested.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
