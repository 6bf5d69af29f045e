/*
 * Tracks which bound variables changed in the bit mask mDirtyFlags (0x1 presenter, 0x2 post, 0x4
 * rebind everything). Each setter sets its bit, reports the property id and requests a rebind.
 * executeBindings then takes and clears the mask and rewrites only the TextViews whose inputs
 * changed. The description comes from presenter.getExcerpt(post) and the title from
 * post.getLinkText().
 */
package com.soldedor.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.models.post.Post;
import com.soldedor.android.views.postsCards.PostPresenter;

public class ItemWeatherCollectionItemBindingImpl extends ItemWeatherCollectionItemBinding  {

    /**
     * No included layouts and no extra id-mapped views, so mapBindings only collects the tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWeatherCollectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root ConstraintLayout, 1 the title and 2 the
        // description, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWeatherCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used during view mapping are cleared so they are not left on the views.
        this.mboundView0.setTag(null);
        this.weatherAlertItemDescription.setTag(null);
        this.weatherAlertItemTitle.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first bind of both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings (0x7 and 0x6), so setting it
                // alone rewrites the description and the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 4 match those passed to notifyPropertyChanged below; any other id returns
        // false, meaning this layout has no such variable.
        if (6 == variableId) {
            setPresenter((PostPresenter) variable);
        }
        else if (4 == variableId) {
            setPost((Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable PostPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPost(@Nullable Post Post) {
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable local fields (count 0), so there is never a field change
        // to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets a fresh
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned presenterExcerptMPost = null;
        com.soldedor.android.views.postsCards.PostPresenter presenter = mPresenter;
        CharSequence postLinkText = null;
        com.soldedor.android.models.post.Post post = mPost;

        // The description depends on both variables. For example, setPost alone gives mask 0x2,
        // and 0x2 & 0x7 = 2, so the excerpt is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null presenter leaves the excerpt null, which clears the description; post is
                // passed through even when null.
                if (presenter != null) {
                    presenterExcerptMPost = presenter.getExcerpt(post);
                }
        }
        // The title depends only on the post: setPresenter alone gives 0x1, and 0x1 & 0x6 = 0, so
        // the title is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (post != null) {
                    postLinkText = post.getLinkText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherAlertItemDescription, presenterExcerptMPost);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherAlertItemTitle, postLinkText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
