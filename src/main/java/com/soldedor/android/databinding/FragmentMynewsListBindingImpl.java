/*
 * Concrete binding for the my-news list layout. The constructor maps two views, the root at slot 0
 * found by its tag and the post list at slot 1 found by id, passes them to the superclass and
 * marks everything dirty. No view here depends on the presenter, so setPresenter just stores it
 * and executeBindings only clears the dirty flags, which turns hasPendingBindings false.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;

public class FragmentMynewsListBindingImpl extends FragmentMynewsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left for the tagged root.
        sViewsWithIds.put(R.id.my_news_post_list, 1);
    }

    public FragmentMynewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMynewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout) bindings[0]
            , (com.soldedor.android.customViews.AbcListRecyclerView) bindings[1]
            );
        // Mapping has already located the root by its tag, so the tag can be dropped.
        this.myNewsContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false without touching state.
        if (6 == variableId) {
            setPresenter((com.soldedor.android.views.myNewsList.MyNewsListContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.soldedor.android.views.myNewsList.MyNewsListContract.Presenter Presenter) {
        // No dirty bit or rebind request follows, so a presenter set later changes nothing on
        // screen.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
