/*
 * Binds a post card layout to a Post model and a PostPresenter. Each setter stores its value, ORs
 * in a dirty bit and requests a rebind. executeBindings later copies and clears those bits, works
 * out texts, visibilities, an end drawable and a top margin, and pushes them into the views. Bits
 * are grouped by source: a model change refreshes model-driven views and presenter-driven text, a
 * presenter change refreshes only presenter-driven text, and a viewOrder change refreshes nothing,
 * since viewOrder is read only when the card is clicked. Three click listeners are built once in
 * the constructor and attached whenever the whole binding is invalidated. Every read and write of
 * the dirty flags in this class happens under the instance lock.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.android.R;

/**
 * Clicks arrive at _internalCallbackOnClick, which switches on the id each OnClickListener was
 * built with in the constructor.
 */
public class ItemCardPostBindingImpl extends ItemCardPostBinding implements com.soldedor.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression fill slots 17 to 21 of the bindings array;
        // slots 0 to 16 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.post_layout, 17);
        sViewsWithIds.put(R.id.screen_container, 18);
        sViewsWithIds.put(R.id.video_play_button, 19);
        sViewsWithIds.put(R.id.video_loading, 20);
        sViewsWithIds.put(R.id.post_text_content, 21);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    public ItemCardPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots are the 17 tagged views plus the five id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemCardPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the superclass constructor's parameter order, which is why the
        // indices jump around; for example slot 17 is the view with id post_layout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.soldedor.android.customViews.SwipeableViewPager) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            );
        // Each of the 17 tagged views, slots 0 to 16, has its tag cleared once mapped, and
        // setRootTag then ties the root to this binding.
        this.galleryContainer.setTag(null);
        this.postBreaking.setTag(null);
        this.postCard.setTag(null);
        this.postExcerpt.setTag(null);
        this.postGalleryIcon.setTag(null);
        this.postGalleryViewpager.setTag(null);
        this.postHeadline.setTag(null);
        this.postImage.setTag(null);
        this.postMediaContainer.setTag(null);
        this.postSponsoredHoodline.setTag(null);
        this.postSponsoredLabel.setTag(null);
        this.postTimestamp.setTag(null);
        this.postTopic.setTag(null);
        this.postWrapper.setTag(null);
        this.shareIcon.setTag(null);
        this.videoContainer.setTag(null);
        this.videoPoster.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.soldedor.android.generated.callback.OnClickListener(this, 3);
        // Source ids select the branch in _internalCallbackOnClick: 1 opens the post, 2 views the
        // segment, 3 shares it. All three must exist before the rebind that invalidateAll
        // requests, because that rebind attaches them.
        mCallback40 = new com.soldedor.android.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.soldedor.android.generated.callback.OnClickListener(this, 2);
        // Bit 0x8 passes all three masks tested in executeBindings, so the first pass binds every
        // view and attaches the listeners even while model and presenter are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 alone passes the masks 0x9, 0xb and 0x8, so any finer bits
        // still pending would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a requested rebind has not run yet; executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 6 and 10 are the ones the matching setters pass to notifyPropertyChanged; any
        // other id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException, and a null for id 10 throws NullPointerException when the Integer is
        // unboxed for setViewOrder.
        boolean variableSet = true;
        // model
        if (3 == variableId) {
            setModel((com.soldedor.android.models.post.Post) variable);
        }
        // presenter
        else if (6 == variableId) {
            setPresenter((com.soldedor.android.views.postsCards.PostPresenter) variable);
        }
        // viewOrder
        else if (10 == variableId) {
            setViewOrder((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.soldedor.android.models.post.Post Model) {
        // Bit 0x1 lies inside both 0x9 and 0xb, so a new model refreshes the views driven by the
        // model and the presenter text that depends on it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.soldedor.android.views.postsCards.PostPresenter Presenter) {
        // Bit 0x2 lies only inside 0xb: with flags 0x2, 0x2 & 0x9 is 0 and 0x2 & 0xb is 0x2, so
        // only presenter-derived text, visibility and content descriptions are rebound.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewOrder(int ViewOrder) {
        // Bit 0x4 is in none of the masks executeBindings tests, so this schedules a pass that
        // changes no view; case 1 of the click handler reads mViewOrder when the card is tapped.
        this.mViewOrder = ViewOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsVideoPostViewVISIBLEViewGONE = 0;
        boolean modelIsVideoPost = false;
        int presenterIsHoodlineViewVISIBLEViewGONE = 0;
        boolean modelIsAlert = false;
        com.soldedor.android.models.post.Post model = mModel;
        float modelSegmentNullDimenSpan28DimenSpan0 = 0;
        int modelIsGalleryPostViewVISIBLEViewGONE = 0;
        com.soldedor.android.views.postsCards.PostPresenter presenter = mPresenter;
        java.lang.String presenterGetGalleryIconContentDescription = null;
        android.text.Spanned presenterGetExcerpt = null;
        int modelHasMediaViewVISIBLEViewGONE = 0;
        int modelCalloutTextNullViewGONEViewVISIBLE = 0;
        int modelIsImagePostViewVISIBLEViewGONE = 0;
        boolean presenterHasSponsor = false;
        int presenterHasSponsorViewVISIBLEViewGONE = 0;
        int modelIsAlertViewVISIBLEViewGONE = 0;
        boolean modelHideDate = false;
        int modelHideDateViewGONEViewVISIBLE = 0;
        java.lang.String modelLinkText = null;
        java.lang.String presenterGetSegmentText = null;
        java.lang.String presenterFormatPostDateModelPublishDate = null;
        java.lang.String modelGalleryCountString = null;
        java.lang.String presenterGetSponsoredText = null;
        java.lang.String presenterGetMediaContentDescription = null;
        android.graphics.drawable.Drawable modelIsExternalHoodlineIcOpenInNewGrayNull = null;
        java.lang.String presenterGetAlertText = null;
        boolean presenterIsHoodline = false;
        long modelPublishDateInMillis = 0;

        // Mask 0xb covers model, presenter and full invalidate; the inner 0x9 test below skips
        // re-reading the model when only the presenter changed.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                com.soldedor.android.models.post.PostSegment modelSegment = null;
                com.soldedor.android.models.common.Editorial modelEditorial = null;
                boolean modelIsExternalHoodline = false;
                boolean modelHasMedia = false;
                boolean modelIsImagePost = false;
                boolean modelIsGalleryPost = false;
                java.lang.String modelCalloutText = null;
                boolean modelSegmentNull = false;
                boolean modelCalloutTextNull = false;

                // With a null model every boolean stays false and every string null. Media, video,
                // image, gallery and alert views then go GONE. The segment counts as null, so the
                // timestamp gets the span_28 margin. The callout text is null, so the excerpt is
                // hidden. hideDate stays false, so the timestamp is shown.
                if (model != null) {
                    // read model.isVideoPost()
                    modelIsVideoPost = model.isVideoPost();
                    // read model.segment
                    modelSegment = model.getSegment();
                    // read model.editorial
                    modelEditorial = model.getEditorial();
                    // read model.isExternalHoodline()
                    modelIsExternalHoodline = model.isExternalHoodline();
                    // read model.hasMedia()
                    modelHasMedia = model.hasMedia();
                    // read model.isAlert()
                    modelIsAlert = model.isAlert();
                    // read model.linkText
                    modelLinkText = model.getLinkText();
                    // read model.isImagePost()
                    modelIsImagePost = model.isImagePost();
                    // read model.isGalleryPost()
                    modelIsGalleryPost = model.isGalleryPost();
                    // read model.getGalleryCountString()
                    modelGalleryCountString = model.getGalleryCountString();
                    // read model.calloutText
                    modelCalloutText = model.getCalloutText();
                }
                // These inner checks repeat the enclosing 0x9 test, so they always pass here. Each
                // ORs one bit of a pair from the flag mapping into the local copy, for example
                // 0x800 for a video post and 0x400 for any other.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsVideoPost) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsExternalHoodline) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelHasMedia) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsAlert) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsImagePost) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsGalleryPost) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read model.isVideoPost() ? View.VISIBLE : View.GONE
                modelIsVideoPostViewVISIBLEViewGONE = ((modelIsVideoPost) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read segment == null
                modelSegmentNull = (modelSegment) == (null);
                // read isExternalHoodline ? @drawable/ic_open_in_new_gray : null
                modelIsExternalHoodlineIcOpenInNewGrayNull = ((modelIsExternalHoodline) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(postSponsoredHoodline.getContext(), R.drawable.ic_open_in_new_gray)) : (null));
                // read model.hasMedia() ? View.VISIBLE : View.GONE
                modelHasMediaViewVISIBLEViewGONE = ((modelHasMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isAlert() ? View.VISIBLE : View.GONE
                modelIsAlertViewVISIBLEViewGONE = ((modelIsAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isImagePost() ? View.VISIBLE : View.GONE
                modelIsImagePostViewVISIBLEViewGONE = ((modelIsImagePost) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isGalleryPost() ? View.VISIBLE : View.GONE
                modelIsGalleryPostViewVISIBLEViewGONE = ((modelIsGalleryPost) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.calloutText == null
                modelCalloutTextNull = (modelCalloutText) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelSegmentNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelCalloutTextNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // The editorial can be null even when the model is not; hideDate then stays false
                // and the timestamp stays visible.
                if (modelEditorial != null) {
                    // read model.editorial.hideDate
                    modelHideDate = modelEditorial.isHideDate();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelHideDate) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read (segment == null) ? @dimen/span_28 : @dimen/span_0
                modelSegmentNullDimenSpan28DimenSpan0 = ((modelSegmentNull) ? (postTimestamp.getResources().getDimension(R.dimen.span_28)) : (postTimestamp.getResources().getDimension(R.dimen.span_0)));
                // read model.calloutText == null ? View.GONE : View.VISIBLE
                modelCalloutTextNullViewGONEViewVISIBLE = ((modelCalloutTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.editorial.hideDate ? View.GONE : View.VISIBLE
                modelHideDateViewGONEViewVISIBLE = ((modelHideDate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Read inside the 0xb block even when only the presenter changed, so the date
            // formatted below comes from the current model. With a null model the value stays 0
            // and formatPostDate receives 0.
            if (model != null) {
                // read model.getPublishDateInMillis()
                modelPublishDateInMillis = model.getPublishDateInMillis();
            }
            // The model is passed as it is, possibly null, and the content-description and alert
            // calls also get the root view's context. With a null presenter these values stay null
            // or false, so both sponsored views are hidden and null is passed as their text.
            if (presenter != null) {
                // read presenter.getGalleryIconContentDescription(viewRoot.context, model)
                presenterGetGalleryIconContentDescription = presenter.getGalleryIconContentDescription(getRoot().getContext(), model);
                // read presenter.getExcerpt(model)
                presenterGetExcerpt = presenter.getExcerpt(model);
                // read presenter.getAlertText(viewRoot.context, model)
                presenterGetAlertText = presenter.getAlertText(getRoot().getContext(), model);
                // read presenter.getMediaContentDescription(viewRoot.context, model)
                presenterGetMediaContentDescription = presenter.getMediaContentDescription(getRoot().getContext(), model);
                // read presenter.isHoodline(model)
                presenterIsHoodline = presenter.isHoodline(model);
                // read presenter.getSponsoredText(model)
                presenterGetSponsoredText = presenter.getSponsoredText(model);
                // read presenter.getSegmentText(model)
                presenterGetSegmentText = presenter.getSegmentText(model);
                // read presenter.hasSponsor(model)
                presenterHasSponsor = presenter.hasSponsor(model);
            }
            // These use mask 0xb rather than 0x9 because both booleans come from the presenter
            // applied to the model.
            if((dirtyFlags & 0xbL) != 0) {
                if(presenterIsHoodline) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(presenterHasSponsor) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // With a null presenter the timestamp text passed below stays null.
            if (presenter != null) {
                // read presenter.formatPostDate(modelPublishDateInMillis)
                presenterFormatPostDateModelPublishDate = presenter.formatPostDate(modelPublishDateInMillis);
            }


            // read presenter.isHoodline(model) ? View.VISIBLE : View.GONE
            presenterIsHoodlineViewVISIBLEViewGONE = ((presenterIsHoodline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read presenter.hasSponsor(model) ? View.VISIBLE : View.GONE
            presenterHasSponsorViewVISIBLEViewGONE = ((presenterHasSponsor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only values computed in the 0x9 block are applied here, so a presenter-only change
        // leaves these views as they were.
        if ((dirtyFlags & 0x9L) != 0) {

            this.galleryContainer.setVisibility(modelIsGalleryPostViewVISIBLEViewGONE);
            this.postBreaking.setVisibility(modelIsAlertViewVISIBLEViewGONE);
            this.postExcerpt.setVisibility(modelCalloutTextNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postGalleryIcon, modelGalleryCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postHeadline, modelLinkText);
            this.postImage.setVisibility(modelIsImagePostViewVISIBLEViewGONE);
            this.postMediaContainer.setVisibility(modelHasMediaViewVISIBLEViewGONE);
            // External posts get ic_open_in_new_gray, loaded through AppCompatResources with this
            // view's context; for every other post null is passed as the end drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.postSponsoredHoodline, modelIsExternalHoodlineIcOpenInNewGrayNull);
            // The margin is a pixel dimension from postTimestamp's resources: span_28 when the
            // post has no segment, span_0 when it has one, handed to the static Post.setTopMargin
            // together with the view.
            com.soldedor.android.models.post.Post.setTopMargin(this.postTimestamp, modelSegmentNullDimenSpan28DimenSpan0);
            this.postTimestamp.setVisibility(modelHideDateViewGONEViewVISIBLE);
            this.videoContainer.setVisibility(modelIsVideoPostViewVISIBLEViewGONE);
        }
        // postSponsoredHoodline and postSponsoredLabel receive the same sponsored text but are
        // shown by different tests, isHoodline and hasSponsor, so either, both or neither may be
        // visible.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postBreaking, presenterGetAlertText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postExcerpt, presenterGetExcerpt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postSponsoredHoodline, presenterGetSponsoredText);
            this.postSponsoredHoodline.setVisibility(presenterIsHoodlineViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postSponsoredLabel, presenterGetSponsoredText);
            this.postSponsoredLabel.setVisibility(presenterHasSponsorViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTimestamp, presenterFormatPostDateModelPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTopic, presenterGetSegmentText);

            // Content descriptions are set only when the build SDK is at least 4; the pager, the
            // image and the video poster share one media description.
            if (getBuildSdkInt() >= 4) {
                this.postGalleryIcon.setContentDescription(presenterGetGalleryIconContentDescription);
                this.postGalleryViewpager.setContentDescription(presenterGetMediaContentDescription);
                this.postImage.setContentDescription(presenterGetMediaContentDescription);
                this.videoPoster.setContentDescription(presenterGetMediaContentDescription);
            }
        }
        // Listeners are attached only when a full invalidate is pending; they read state at click
        // time, so a new model or presenter needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.postCard.setOnClickListener(mCallback40);
            this.postTopic.setOnClickListener(mCallback41);
            this.shareIcon.setOnClickListener(mCallback42);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mModel, mPresenter and mViewOrder at click time without the lock. Nothing happens
        // when the presenter is null, the model is forwarded even if null, and ids other than 1 to
        // 3 match no case.
        switch(sourceId) {
            case 3: {
                com.soldedor.android.models.post.Post model = mModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                com.soldedor.android.views.postsCards.PostPresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.sharePost(model);
                }
                break;
            }
            case 1: {
                int viewOrder = mViewOrder;
                com.soldedor.android.models.post.Post model = mModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                com.soldedor.android.views.postsCards.PostPresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.openPost(model, viewOrder);
                }
                break;
            }
            case 2: {
                com.soldedor.android.models.post.Post model = mModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                com.soldedor.android.views.postsCards.PostPresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.viewSegment(model);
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
        flag 2 (0x4L): viewOrder
        flag 3 (0x8L): null
        flag 4 (0x10L): !presenter.isHoodline(model)
        flag 5 (0x20L): presenter.isHoodline(model)
        flag 6 (0x40L): !presenter.hasSponsor(model)
        flag 7 (0x80L): presenter.hasSponsor(model)
        flag 8 (0x100L): !model.hasMedia()
        flag 9 (0x200L): model.hasMedia()
        flag 10 (0x400L): !model.isVideoPost()
        flag 11 (0x800L): model.isVideoPost()
        flag 12 (0x1000L): model.calloutText != null
        flag 13 (0x2000L): model.calloutText == null
        flag 14 (0x4000L): !model.isAlert()
        flag 15 (0x8000L): model.isAlert()
        flag 16 (0x10000L): !model.isImagePost()
        flag 17 (0x20000L): model.isImagePost()
        flag 18 (0x40000L): segment != null
        flag 19 (0x80000L): segment == null
        flag 20 (0x100000L): !model.isGalleryPost()
        flag 21 (0x200000L): model.isGalleryPost()
        flag 22 (0x400000L): !model.editorial.hideDate
        flag 23 (0x800000L): model.editorial.hideDate
        flag 24 (0x1000000L): !model.isExternalHoodline()
        flag 25 (0x2000000L): model.isExternalHoodline()
    flag mapping end*/

}
