/*
 * Binds the live-video layout's views and sends four of their clicks to a
 * LiveVideoContract.Presenter. The constructor collects ten views into a slot array, clears tags
 * on six of them and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * executeBindings attaches the click listeners when that bit is set. Each click enters
 * _internalCallbackOnClick, which reads mPresenter at click time, so a presenter set later still
 * receives the calls.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;

public class FragmentLiveVideoBindingImpl extends FragmentLiveVideoBinding implements com.soldedor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 6 to 9 of the bindings array; slots 0 to 5 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.live_video_title, 6);
        sViewsWithIds.put(R.id.live_video_wrapper, 7);
        sViewsWithIds.put(R.id.live_video_pager, 8);
        sViewsWithIds.put(R.id.live_video_indicator, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Source ids passed to _internalCallbackOnClick: mCallback36 is 1 on the toolbar, mCallback37
     * is 2 on the label, mCallback38 is 3 on the icon, mCallback39 is 4 on the close button.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;

    public FragmentLiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[5] comes
        // first; a cast that does not match the view in its slot fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.liveVideoCloseButton.setTag(null);
        this.liveVideoContentRoot.setTag(null);
        this.liveVideoIcon.setTag(null);
        this.liveVideoLabel.setTag(null);
        this.liveVideoTitleContainer.setTag(null);
        this.liveVideoToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.soldedor.android.generated.callback.OnClickListener(this, 3);
        mCallback39 = new com.soldedor.android.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.soldedor.android.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.soldedor.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with the one bit executeBindings checks.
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
        if (6 == variableId) {
            setPresenter((com.soldedor.android.views.liveVideo.LiveVideoContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.soldedor.android.views.liveVideo.LiveVideoContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records the change, observers of property 6 are notified, and then a rebind
            // is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change made during this pass set fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldedor.android.views.liveVideo.LiveVideoContract.Presenter Presenter = mPresenter;
        // A presenter change alone does not reattach the listeners, and they need not be, since
        // each click reads mPresenter itself.
        if ((dirtyFlags & 0x2L) != 0) {

            this.liveVideoCloseButton.setOnClickListener(mCallback39);
            this.liveVideoIcon.setOnClickListener(mCallback38);
            this.liveVideoLabel.setOnClickListener(mCallback37);
            this.liveVideoToolbar.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.soldedor.android.views.liveVideo.LiveVideoContract.Presenter Presenter = mPresenter;
        // True when a presenter is set; without one, every case below ignores the click.
        boolean PresenterJavaLangObjectNull = (Presenter) != (null);
        // Example: tapping the label fires mCallback37 with id 2, which shares case 1's block and
        // calls toggleFrame; an id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1:
            case 2: {
                if (PresenterJavaLangObjectNull) {
                    Presenter.toggleFrame();
                }
                break;
            }
            case 3: {
                if (PresenterJavaLangObjectNull) {
                    Presenter.openFrame();
                }
                break;
            }
            case 4: {
                if (PresenterJavaLangObjectNull) {
                    Presenter.closeFrame();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
