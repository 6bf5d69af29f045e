/*
 * Fills the fragment_article views from the Post model and the article presenter. Setters record a
 * bit in mDirtyFlags (0x1 model, 0x2 presenter, 0x4 everything) and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, recomputes only the
 * values whose inputs changed, and writes them to the views. Model-only values (title, caption,
 * media container visibility, date visibility) refresh on 0x5, while sponsor text and the
 * formatted date, which need both model and presenter, refresh on 0x7. Two click callbacks forward
 * gallery and typo-report taps to the presenter through _internalCallbackOnClick.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;

/**
 * Implements the callback Listener so the two OnClickListener wrappers created in the constructor
 * can route clicks back to _internalCallbackOnClick.
 */
public class FragmentArticleBindingImpl extends FragmentArticleBinding implements com.soldedor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15–25 of the bindings array. Slots 0–14 hold the views mapBindings
     * finds through their binding tags, so together they fill the 26 slots requested in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.article_scroll_view, 15);
        sViewsWithIds.put(R.id.article_body, 16);
        sViewsWithIds.put(R.id.video_media_frame, 17);
        sViewsWithIds.put(R.id.post_owner_image, 18);
        sViewsWithIds.put(R.id.taboola_container, 19);
        sViewsWithIds.put(R.id.post_related_heading, 20);
        sViewsWithIds.put(R.id.post_related_topics, 21);
        sViewsWithIds.put(R.id.post_follow_heading, 22);
        sViewsWithIds.put(R.id.pin_container, 23);
        sViewsWithIds.put(R.id.pin_media_frame, 24);
        sViewsWithIds.put(R.id.pin_close, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback195;
    /**
     * mCallback195 and this field are built once in the constructor, with source ids 1 and 2, and
     * reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback196;

    public FragmentArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the total slot count: index 0 is the root FrameLayout, 1–14 the tagged views, and
        // 15–25 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must line up with the base constructor's parameter order. For example,
        // postHeadline comes from slot 1 and pinHeadline from slot 14, and both later receive the
        // same title. Passing 0 as the field count matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (com.soldedor.android.customViews.NestedOverScrollView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (com.soldedor.android.customViews.AspectRatioFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.soldedor.android.customViews.AspectRatioFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.soldedor.android.customViews.AspectRatioFrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Tagged views have their tag reset after mapping. Most get null, while the three media
        // containers, the headline, the caption and the timestamp get a fixed string ("media",
        // "title", "caption", "date"), so those string tags survive binding.
        this.pinHeadline.setTag(null);
        this.postAuthor.setTag(null);
        this.postAuthorContainer.setTag(null);
        this.postGalleryContainer.setTag("media");
        this.postGalleryIcon.setTag(null);
        this.postGalleryImage.setTag(null);
        this.postHeadline.setTag("title");
        this.postImage.setTag(null);
        this.postImageContainer.setTag("media");
        this.postMediaCaption.setTag("caption");
        this.postReportTypo.setTag(null);
        this.postSponsoredLabel.setTag(null);
        this.postTimestamp.setTag("date");
        this.postVideoContainer.setTag("media");
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback195 = new com.soldedor.android.generated.callback.OnClickListener(this, 1);
        mCallback196 = new com.soldedor.android.generated.callback.OnClickListener(this, 2);
        // Overwrites the initial all-ones dirty value with 0x4, so the first executeBindings fills
        // every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2 bit. Nothing is lost,
                // because 0x4 alone passes every block check in executeBindings (0x5, 0x7 and
                // 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left. Reading under the lock pairs
            // with the setters' writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 6 are the ids that setModel and setPresenter report through notifyPropertyChanged.
        // A variable of the wrong type throws ClassCastException at the cast, and an unknown id
        // returns false so callers can tell the layout lacks that variable.
        if (3 == variableId) {
            setModel((com.soldedor.android.models.post.Post) variable);
        }
        else if (6 == variableId) {
            setPresenter((com.soldedor.android.views.article.ArticleContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock, then bit 0x1 marks model-dependent values. Calling
     * this twice before a rebind just ORs the same bit, so only the last model is bound.
     */
    public void setModel(@Nullable com.soldedor.android.models.post.Post Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. Only the 0x7 block checks this bit, so a presenter change alone re-reads
     * sponsor text, sponsor visibility and the date string but leaves model-only views untouched.
     */
    public void setPresenter(@Nullable com.soldedor.android.views.article.ArticleContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so changes inside a Post are
        // seen only when setModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside one lock means a setter running during this pass
        // sets bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel and mPresenter are read once, so the whole pass uses one consistent pair even if
        // a setter replaces them meanwhile.
        com.soldedor.android.models.post.Post model = mModel;
        java.lang.String postModelGalleryCountString = null;
        com.soldedor.android.views.article.ArticleContract.Presenter presenter = mPresenter;
        int postModelIsImagePostNonDisabledViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPostModelHasCaptionViewVISIBLEViewGONE = 0;
        java.lang.String modelMediaCaption = null;
        int postModelIsVideoPostNonDisabledViewGONEViewVISIBLE = 0;
        int postModelIsGalleryPostNonDisabledViewGONEViewVISIBLE = 0;
        int editorialModelIsHideDateViewGONEViewVISIBLE = 0;
        long postModelPublishDateInMillis = 0;
        java.lang.String postModelTitle = null;
        boolean postModelIsGalleryPostNonDisabled = false;
        boolean editorialModelIsHideDate = false;
        float editorialModelIsHideDateViewGetResourcesPostAuthorContainerGetDimensionPostAuthorContainerGetResourcesGetDimensionR_dimen_span_18R_dimen_span_0 = 0;
        com.soldedor.android.models.common.Editorial editorialModel = null;
        boolean postModelIsVideoPostNonDisabled = false;
        boolean presenterSponsored = false;
        java.lang.String presenterFormatPostDateModelPublishDateInMillis = null;
        boolean postModelIsImagePostNonDisabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostModelHasCaption = false;
        boolean postModelHasCaption = false;
        java.lang.String presenterGetSponsoredTextModel = null;
        int presenterSponsoredViewVISIBLEViewGONE = 0;
        int presenterSponsoredViewGONEViewVISIBLE = 0;

        // Runs when the model changed or on invalidateAll. With a null model every read stays at
        // its default: title, caption and gallery count are null, and all three media containers
        // and the caption are GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.hasCaption()
                    postModelHasCaption = model.hasCaption();
                    // read model.mediaCaption
                    modelMediaCaption = model.getMediaCaption();
                    // read model.editorial
                    editorialModel = model.getEditorial();
                    // read model.isVideoPostNonDisabled()
                    postModelIsVideoPostNonDisabled = model.isVideoPostNonDisabled();
                    // read model.title
                    postModelTitle = model.getTitle();
                    // read model.isGalleryPostNonDisabled()
                    postModelIsGalleryPostNonDisabled = model.isGalleryPostNonDisabled();
                    // read model.galleryCountString
                    postModelGalleryCountString = model.getGalleryCountString();
                    // read model.isImagePostNonDisabled()
                    postModelIsImagePostNonDisabled = model.isImagePostNonDisabled();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(postModelHasCaption) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(postModelIsVideoPostNonDisabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(postModelIsGalleryPostNonDisabled) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(postModelIsImagePostNonDisabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelHasCaption)
                androidxDatabindingViewDataBindingSafeUnboxPostModelHasCaption = androidx.databinding.ViewDataBinding.safeUnbox(postModelHasCaption);
                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelHasCaption) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxPostModelHasCaptionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPostModelHasCaption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelIsVideoPostNonDisabled)
                postModelIsVideoPostNonDisabled = androidx.databinding.ViewDataBinding.safeUnbox(postModelIsVideoPostNonDisabled);
                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelIsVideoPostNonDisabled) ? View.VISIBLE : View.GONE
                postModelIsVideoPostNonDisabledViewGONEViewVISIBLE = ((postModelIsVideoPostNonDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelIsGalleryPostNonDisabled)
                postModelIsGalleryPostNonDisabled = androidx.databinding.ViewDataBinding.safeUnbox(postModelIsGalleryPostNonDisabled);
                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelIsGalleryPostNonDisabled) ? View.VISIBLE : View.GONE
                postModelIsGalleryPostNonDisabledViewGONEViewVISIBLE = ((postModelIsGalleryPostNonDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelIsImagePostNonDisabled)
                postModelIsImagePostNonDisabled = androidx.databinding.ViewDataBinding.safeUnbox(postModelIsImagePostNonDisabled);
                // read androidx.databinding.ViewDataBinding.safeUnbox(postModelIsImagePostNonDisabled) ? View.VISIBLE : View.GONE
                postModelIsImagePostNonDisabledViewGONEViewVISIBLE = ((postModelIsImagePostNonDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A null editorial, like a null model, leaves hideDate false. The result drives
                // two values: the timestamp goes GONE when hideDate is true, and the author
                // container's dimension switches from span_0 to span_18.
                if (editorialModel != null) {
                    // read model.editorial.hideDate
                    editorialModelIsHideDate = editorialModel.isHideDate();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(editorialModelIsHideDate)
                editorialModelIsHideDate = androidx.databinding.ViewDataBinding.safeUnbox(editorialModelIsHideDate);
                // read androidx.databinding.ViewDataBinding.safeUnbox(editorialModelIsHideDate) ? View.GONE : View.VISIBLE
                editorialModelIsHideDateViewGONEViewVISIBLE = ((editorialModelIsHideDate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x5L) != 0) {
                    if(editorialModelIsHideDate) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                }
            // read editorialModelIsHideDate ? R.dimen.span_18 : R.dimen.span_0
            editorialModelIsHideDateViewGetResourcesPostAuthorContainerGetDimensionPostAuthorContainerGetResourcesGetDimensionR_dimen_span_18R_dimen_span_0 = ((editorialModelIsHideDate) ? (postAuthorContainer.getResources().getDimension(R.dimen.span_18)) : (postAuthorContainer.getResources().getDimension(R.dimen.span_0)));
        }
        // 0x7 matches any change, because sponsor text and the date string depend on both
        // variables. For example, a presenter set alone gives flags 0x2, so this block runs while
        // the 0x5 and 0x4 blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves publishDateInMillis at 0, and that 0 is still passed to
                // formatPostDate.
                if (model != null) {
                    // read model.publishDateInMillis
                    postModelPublishDateInMillis = model.getPublishDateInMillis();
                }
                // The presenter receives the model even when it is null, so getSponsoredText and
                // hasSponsor must accept null. With no presenter the sponsor flag stays false,
                // which leaves the author visible, the sponsored label GONE and its text null.
                if (presenter != null) {
                    // read presenter.getSponsoredText(model)
                    presenterGetSponsoredTextModel = presenter.getSponsoredText(model);
                    // read presenter.hasSponsor(model)
                    presenterSponsored = presenter.hasSponsor(model);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(presenterSponsored) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // Without a presenter, the timestamp text is set to null rather than keeping its
                // earlier value.
                if (presenter != null) {
                    // read presenter.formatPostDate(model.publishDateInMillis)
                    presenterFormatPostDateModelPublishDateInMillis = presenter.formatPostDate(postModelPublishDateInMillis);
                }


                // read presenter.hasSponsor(model) ? View.VISIBLE : View.GONE
                presenterSponsoredViewVISIBLEViewGONE = ((presenterSponsored) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read presenter.hasSponsor(model) ? View.GONE : View.VISIBLE
                presenterSponsoredViewGONEViewVISIBLE = ((presenterSponsored) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The caption serves both as the visible caption text and as the content description of
        // the gallery and post images.
        if ((dirtyFlags & 0x5L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.postGalleryImage.setContentDescription(modelMediaCaption);
                this.postImage.setContentDescription(modelMediaCaption);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinHeadline, postModelTitle);
            // Hands the dimension chosen above (span_18 when the date is hidden, span_0 otherwise)
            // to the static Post.setBottomMargin for the author container.
            com.soldedor.android.models.post.Post.setBottomMargin(this.postAuthorContainer, editorialModelIsHideDateViewGetResourcesPostAuthorContainerGetDimensionPostAuthorContainerGetResourcesGetDimensionR_dimen_span_18R_dimen_span_0);
            // The gallery, image and video containers are each VISIBLE only when the matching
            // model check returns true. The three checks are independent, so this code itself does
            // not stop more than one from showing.
            this.postGalleryContainer.setVisibility(postModelIsGalleryPostNonDisabledViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postGalleryIcon, postModelGalleryCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postHeadline, postModelTitle);
            this.postImageContainer.setVisibility(postModelIsImagePostNonDisabledViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postMediaCaption, modelMediaCaption);
            this.postMediaCaption.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPostModelHasCaptionViewVISIBLEViewGONE);
            this.postTimestamp.setVisibility(editorialModelIsHideDateViewGONEViewVISIBLE);
            this.postVideoContainer.setVisibility(postModelIsVideoPostNonDisabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The author and the sponsored label swap: a sponsored post hides the author and shows
            // the label, and an unsponsored post does the reverse.
            this.postAuthor.setVisibility(presenterSponsoredViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postSponsoredLabel, presenterGetSponsoredTextModel);
            this.postSponsoredLabel.setVisibility(presenterSponsoredViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTimestamp, presenterFormatPostDateModelPublishDateInMillis);
        }
        // Listeners are attached only when 0x4 is set, that is, after construction or
        // invalidateAll. They need no rebinding, because the callback reads mModel and mPresenter
        // at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.postGalleryImage.setOnClickListener(mCallback195);
            this.postReportTypo.setOnClickListener(mCallback196);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.soldedor.android.models.post.Post model = mModel;
        // presenter
        com.soldedor.android.views.article.ArticleContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The variables are read at click time, so a click reflects the latest model and presenter
        // even before the next rebind. Clicks that arrive while the presenter is null are ignored.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // The model is passed as stored and may be null, so the presenter must handle
                    // that.
                    presenter.openGallery(model);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Same null handling as the gallery case: only the presenter is checked.
                    presenter.reportTypo(model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
