/*
 * Implements the moment card binding: it fills the title and breaking label from a Post and sends
 * clicks on the card, the title or the breaking label to the presenter's openPost. setModel and
 * setPresenter set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and updates views only when the model changed or a full refresh is pending.
 * The three click listeners are attached on the full pass and read mModel and mPresenter when a
 * click arrives, so later changes to either need no re-attachment.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;
import com.soldedor.android.generated.callback.OnClickListener;

public class ItemCardMomentBindingImpl extends ItemCardMomentBinding implements com.soldedor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold views with ids but no expressions. With mapBindings sized 7, the array
        // spans slots 0 to 6.
        sViewsWithIds.put(R.id.moment_background_image, 4);
        sViewsWithIds.put(R.id.moment_text_container, 5);
        sViewsWithIds.put(R.id.moment_description, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListener mCallback12;
    /**
     * Source ids as set in the constructor: mCallback10 is 1 (postCard), mCallback11 is 2
     * (momentTitle) and mCallback12 is 3 (postBreaking).
     */
    private OnClickListener mCallback10;
    private OnClickListener mCallback11;

    public ItemCardMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCardMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed. onFieldChange therefore
        // always returns false, and only the setters and invalidateAll trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.momentTitle.setTag(null);
        this.postBreaking.setTag(null);
        this.postCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Must follow the callback creation, because the 0x4 pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, contained in both masks that executeBindings tests
                // (0x5 and 0x4).
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 6 select model and presenter; any other id returns false.
        if (3 == variableId) {
            setModel((com.soldedor.android.models.post.Post) variable);
        }
        else if (6 == variableId) {
            setPresenter((com.soldedor.android.views.postsCards.PostPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.soldedor.android.models.post.Post Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.soldedor.android.views.postsCards.PostPresenter Presenter) {
        // Bit 0x2 appears in no mask in executeBindings, so a new presenter changes no view.
        // Clicks still use it, because the callbacks read mPresenter at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * With no registered observables, field changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a setter racing with this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsAlertViewGONEViewVISIBLE = 0;
        com.soldedor.android.models.post.Post model = mModel;
        int modelBreakingText = 0;
        java.lang.String modelLinkText = null;
        boolean modelIsAlert = false;

        // 0x5 = 0x4 | 0x1, meaning a full refresh or a new model.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves modelBreakingText at 0, modelLinkText at null and
                // modelIsAlert at false.
                if (model != null) {
                    // read model.breakingText
                    modelBreakingText = model.getBreakingText();
                    // read model.linkText
                    modelLinkText = model.getLinkText();
                    // read model.isAlert()
                    modelIsAlert = model.isAlert();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsAlert) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isAlert() ? View.VISIBLE : View.GONE
                modelIsAlertViewGONEViewVISIBLE = ((modelIsAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Attached only on full passes. The listeners never change, so they need no re-attachment
        // when the model or presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.momentTitle.setOnClickListener(mCallback11);
            this.postBreaking.setOnClickListener(mCallback12);
            this.postCard.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentTitle, modelLinkText);
            // setText(int) treats modelBreakingText as a string resource id, not as a number to
            // display.
            this.postBreaking.setText(modelBreakingText);
            // Example: a Post whose isAlert() returns false, or a null model, hides postBreaking
            // with GONE; isAlert() true shows it.
            this.postBreaking.setVisibility(modelIsAlertViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.soldedor.android.models.post.Post model = mModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.soldedor.android.views.postsCards.PostPresenter presenter = mPresenter;



        // All three ids call openPost with the model read at click time, which may be null. A null
        // presenter makes the click a no-op, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.openPost(model);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.openPost(model);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.openPost(model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isAlert() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.isAlert() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
