/*
 * Concrete binding for the top-news layout. The public constructor maps the view tree into a
 * two-slot array, and the private one casts those slots into the typed fields, then marks the
 * binding dirty and requests a rebind. Dirty state lives in one long guarded by the instance
 * monitor: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view. The presenter is only stored, so assigning it neither marks the
 * binding dirty nor updates the layout.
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
import com.soldedor.android.views.topNews.TopNewsContract;

public class FragmentTopnewsBindingImpl extends FragmentTopnewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is found by id and lands in slot 1; slot 0 holds the root content view, which
        // the constructor casts to the swipe-refresh type.
        sViewsWithIds.put(R.id.top_news_post_list, 1);
    }

    public FragmentTopnewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTopnewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, which is
        // also why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ScrollChildSwipeRefreshLayout) bindings[0]
            , (AbcListRecyclerView) bindings[1]
            );
        // Clears the tag that mapping used to locate this view.
        this.topNewsContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so after this hasPendingBindings returns
                // true until executeBindings resets the flags to 0.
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
        // Only variable id 6 is accepted; any other id changes nothing and returns false, which
        // tells the caller the variable does not belong to this layout.
        if (6 == variableId) {
            setPresenter((TopNewsContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable TopNewsContract.Presenter Presenter) {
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
     * Starts with every bit set, but Java runs this initializer before the constructor body, whose
     * invalidateAll call then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
