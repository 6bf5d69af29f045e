/*
 * Data-binding class that connects six views of the advanced settings layout to an
 * AdvancedSettingsContract.Presenter. Setting the presenter, or invalidating, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the presenter once, and writes the debug rows' visibility, the toggle text and the
 * click listeners. Four OnClickListener objects made in the constructor send each click back
 * through _internalCallbackOnClick with a source id from 1 to 4. That method calls the presenter
 * action for the row. Bit 0x1 means the presenter changed and bit 0x2 means a full rebind.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;

/**
 * Binds the advanced settings page to its presenter: the debug rows show only when
 * presenter.showDebugContent() is true, the web contents debugging row offers the opposite of the
 * stored state, and each row's click goes to its presenter action.
 */
public class FragmentAdvancedSettingsBindingImpl extends FragmentAdvancedSettingsBinding implements com.soldedor.android.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings looks for none.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here has an id without a binding expression; slots 0 to 5 are found by their
     * layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries a fixed source id set in the constructor: 1 feedSwitch, 2 articleTest,
     * 3 liveVideoModuleTest, 4 enableWebContentsDebugging. _internalCallbackOnClick matches on
     * that id.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root and fills an array of 6 slots with the views it finds by their
     * binding tags; the private constructor then casts those slots.
     */
    public FragmentAdvancedSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the ScrollView root, 1 the debug LinearLayout and 2 to 5 the TextViews. The order
     * of the super arguments must match the base class constructor. The 0 means no observable
     * fields are watched, which is why onFieldChange returns false.
     */
    private FragmentAdvancedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only for mapBindings to find the views, so they are cleared;
        // setRootTag then links the root view to this binding.
        this.advancedSettingsRoot.setTag(null);
        this.articleTest.setTag(null);
        this.debugContent.setTag(null);
        this.enableWebContentsDebugging.setTag(null);
        this.feedSwitch.setTag(null);
        this.liveVideoModuleTest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.soldedor.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.soldedor.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.soldedor.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.soldedor.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both the 0x3 and the 0x2 checks in executeBindings, so it asks
                // for all the work. Overwriting a pending 0x1 bit therefore loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a flag set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, telling the caller the variable
        // was not taken.
        boolean variableSet = true;
        // 6 is the generated id of the "presenter" variable
        if (6 == variableId) {
            setPresenter((com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsContract.Presenter Presenter) {
        // The field is written before the flag, so the rebind that follows reads the new
        // presenter. A null presenter is allowed and hides the debug rows.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells property listeners that variable 6 changed; requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setPresenter during this pass
        // then sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local so a concurrent setPresenter cannot change it
        // partway through the pass.
        com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsContract.Presenter presenter = mPresenter;
        int debugContentVisibility = 0;
        java.lang.String webContentsDebuggingText = null;

        // Runs on either bit. For example, a presenter that returns true from showDebugContent and
        // false from isWebContentsDebuggingEnabled gives VISIBLE and the enable string.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean showDebugContent = false;
            boolean webContentsDebuggingEnabled = false;
            // With a null presenter the debug rows stay GONE and the row offers to enable.
            if (presenter != null) {
                // read presenter.showDebugContent()
                showDebugContent = presenter.showDebugContent();
                // read presenter.isWebContentsDebuggingEnabled()
                webContentsDebuggingEnabled = presenter.isWebContentsDebuggingEnabled();
            }
            // read showDebugContent ? VISIBLE : GONE
            debugContentVisibility = ((showDebugContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read webContentsDebuggingEnabled ? @string/advanced_settings_disable_web_contents_debugging : @string/advanced_settings_enable_web_contents_debugging
            webContentsDebuggingText = ((webContentsDebuggingEnabled) ? (enableWebContentsDebugging.getResources().getString(R.string.advanced_settings_disable_web_contents_debugging)) : (enableWebContentsDebugging.getResources().getString(R.string.advanced_settings_enable_web_contents_debugging)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.debugContent.setVisibility(debugContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enableWebContentsDebugging, webContentsDebuggingText);
        }
        // Listeners are attached only on a full rebind. A presenter change alone (0x1) needs no
        // reattach, because the callbacks read mPresenter when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.articleTest.setOnClickListener(mCallback2);
            this.enableWebContentsDebugging.setOnClickListener(mCallback4);
            this.feedSwitch.setOnClickListener(mCallback1);
            this.liveVideoModuleTest.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.soldedor.android.views.settings.advancedSettings.AdvancedSettingsContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // Clicks made while no presenter is set are dropped.
        switch(sourceId) {
            // The checked presenter is the local copy, so the object that passed the null check is
            // the one called even if setPresenter runs meanwhile. Source ids other than 1 to 4
            // match no case and do nothing.
            case 1: {
                if (presenterJavaLangObjectNull) {
                    // presenter.feedSwitch()
                    presenter.feedSwitch();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    // presenter.articleTest()
                    presenter.articleTest();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    // presenter.liveVideoModuleTest()
                    presenter.liveVideoModuleTest();
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    // presenter.toggleWebContentsDebugging()
                    presenter.toggleWebContentsDebugging();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
