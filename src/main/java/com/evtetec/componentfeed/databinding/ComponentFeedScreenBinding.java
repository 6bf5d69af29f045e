/*
 * Binds the whole feed screen. inflate builds the layout under
 * ComponentFeedLayoutIds.screenLayoutId and passes its root to bind, which requires a
 * CoordinatorLayout root and finds 26 children beneath it in a fixed order. Two of those children
 * are not kept as views; they are bound again as nested bindings, ComponentFeedActionBinding for
 * filterEmptyState and ComponentFeedCardBinding for emptyState, so their own required children
 * must exist too. bind either returns a complete binding with every field set or throws, and
 * getRoot and coordinatorRoot return the same root object.
 */
package com.evtetec.componentfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.componentfeed.ComponentFeedLayoutIds;
import com.evtetec.componentfeed.ComponentFeedResources;
import com.evtetec.pinwheel.v2.widget.PinwheelCustomViewV2;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentFeedScreenBinding implements ViewBinding {
  /**
   * Same object as coordinatorRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialTextView componentFeedFilter;

  @NonNull
  public final AppCompatImageView componentDisplayOptionItem;

  @NonNull
  public final ConstraintLayout componentFeedContainer;

  @NonNull
  public final View componentFeedDivider;

  @NonNull
  public final MaterialTextView componentFeedSort;

  @NonNull
  public final MaterialTextView componentFeedView;

  @NonNull
  public final RecyclerView componentFeedRecyclerView;

  @NonNull
  public final MaterialTextView sortLabel;

  @NonNull
  public final View sortLabelDivider;

  @NonNull
  public final MaterialTextView componentActionBarItem;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final CircularProgressIndicator contentProgressBar;

  /**
   * Nested binding for the view found under errorBindingId; that section's title, subtitle and
   * button are reached through this object.
   */
  @NonNull
  public final ComponentFeedActionBinding filterEmptyState;

  @NonNull
  public final NestedScrollView errorLayout;

  /**
   * Nested binding for the view found under cardBindingId, whose root must itself be a
   * ConstraintLayout for that nested bind to succeed.
   */
  @NonNull
  public final ComponentFeedCardBinding emptyState;

  @NonNull
  public final NestedScrollView emptyStateLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final PinwheelCustomViewV2 leadCardView;

  @NonNull
  public final CircularProgressIndicator pagingProgressBar;

  @NonNull
  public final MaterialTextView componentFeedNewUpdatesNotificationPill;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters map to fields by position, not by name; for example, headerTitle fills
   * componentFeedFilter, sectionTitle fills componentFeedSort, emptyText fills
   * componentActionBarItem and promoText fills componentFeedNewUpdatesNotificationPill. Reordering
   * arguments of the same type in bind still compiles but swaps which view each field holds.
   */
  private ComponentFeedScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Barrier barrier,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MaterialTextView headerTitle,
      @NonNull AppCompatImageView headerImage, @NonNull ConstraintLayout contentLayout,
      @NonNull View contentDivider, @NonNull MaterialTextView sectionTitle,
      @NonNull MaterialTextView sectionSubtitle, @NonNull RecyclerView itemList,
      @NonNull MaterialTextView listTitle, @NonNull View listDivider,
      @NonNull MaterialTextView emptyText, @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ComponentFeedActionBinding errorBinding, @NonNull NestedScrollView firstScrollView,
      @NonNull ComponentFeedCardBinding cardBinding, @NonNull NestedScrollView secondScrollView,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout footerLayout, @NonNull Group group,
      @NonNull PinwheelCustomViewV2 pinwheelView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialTextView promoText,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrier = barrier;
    this.collapsingToolbar = collapsingToolbar;
    this.componentFeedFilter = headerTitle;
    this.componentDisplayOptionItem = headerImage;
    this.componentFeedContainer = contentLayout;
    this.componentFeedDivider = contentDivider;
    this.componentFeedSort = sectionTitle;
    this.componentFeedView = sectionSubtitle;
    this.componentFeedRecyclerView = itemList;
    this.sortLabel = listTitle;
    this.sortLabelDivider = listDivider;
    this.componentActionBarItem = emptyText;
    this.coordinatorRoot = coordinatorRoot;
    this.contentProgressBar = loadingIndicator;
    this.filterEmptyState = errorBinding;
    this.errorLayout = firstScrollView;
    this.emptyState = cardBinding;
    this.emptyStateLayout = secondScrollView;
    this.errorView = errorView;
    this.footerLayout = footerLayout;
    this.groupContent = group;
    this.leadCardView = pinwheelView;
    this.pagingProgressBar = progressIndicator;
    this.componentFeedNewUpdatesNotificationPill = promoText;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFeedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, with parent only
    // supplying layout params; when attachToParent is true, the root is added afterwards and
    // before binding.
    View root = inflater.inflate(ComponentFeedLayoutIds.screenLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFeedScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Every lookup below searches the descendants of rootView; the root itself is never a match,
      // which is why it is obtained by cast instead.
      id = ComponentFeedResources.appBarId;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ComponentFeedResources.barrierId;
      // Barrier and Group are ConstraintLayout helper views, yet they are found by id like any
      // other child and are just as required.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ComponentFeedResources.collapsingToolbarId;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ComponentFeedResources.headerTitleId;
      MaterialTextView headerTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ComponentFeedResources.headerImageId;
      AppCompatImageView headerImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ComponentFeedResources.contentLayoutId;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ComponentFeedResources.contentDividerId;
      // Divider-like children are kept as a plain View, so only their presence is checked, not
      // their concrete type.
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = ComponentFeedResources.sectionTitleId;
      MaterialTextView sectionTitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = ComponentFeedResources.sectionSubtitleId;
      MaterialTextView sectionSubtitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = ComponentFeedResources.itemListId;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ComponentFeedResources.listTitleId;
      MaterialTextView listTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = ComponentFeedResources.listDividerId;
      View listDivider = ViewBindings.findChildViewById(rootView, id);
      if (listDivider == null) {
        break missingId;
      }

      id = ComponentFeedResources.emptyTextId;
      MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast comes after 13 lookups, so a wrong root type surfaces as ClassCastException only
      // once all of those children were found.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = ComponentFeedResources.loadingIndicatorId;
      CircularProgressIndicator loadingIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ComponentFeedResources.errorBindingId;
      // The child is fetched as a plain View because it is not kept itself; its presence is
      // checked here before the nested bind.
      View errorBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorBinding == null) {
        break missingId;
      }
      // If the nested view lacks its title, subtitle or button, ComponentFeedActionBinding.bind
      // throws its own NullPointerException naming that inner id, and the exception leaves this
      // method without reaching the message below.
      ComponentFeedActionBinding errorBinding_ = ComponentFeedActionBinding.bind(errorBinding);

      id = ComponentFeedResources.firstScrollViewId;
      NestedScrollView firstScrollView =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (firstScrollView == null) {
        break missingId;
      }

      id = ComponentFeedResources.cardBindingId;
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      // Same pattern as the action section: a nested failure propagates from
      // ComponentFeedCardBinding.bind, and a view here that is not a ConstraintLayout fails there
      // with ClassCastException.
      ComponentFeedCardBinding cardBinding_ = ComponentFeedCardBinding.bind(cardBinding);

      id = ComponentFeedResources.secondScrollViewId;
      NestedScrollView secondScrollView =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = ComponentFeedResources.errorViewId;
      // ErrorView is cast directly, so the layout must declare that class or a subclass of it
      // under errorViewId.
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ComponentFeedResources.footerLayoutId;
      ConstraintLayout footerLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ComponentFeedResources.groupId;
      // groupContent holds this Group; bind neither reads nor changes the ids it references.
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ComponentFeedResources.pinwheelViewId;
      PinwheelCustomViewV2 pinwheelView =
          (PinwheelCustomViewV2) ViewBindings.findChildViewById(rootView, id);
      if (pinwheelView == null) {
        break missingId;
      }

      id = ComponentFeedResources.progressIndicatorId;
      // Two CircularProgressIndicator views are required: the one under loadingIndicatorId becomes
      // contentProgressBar and the one under progressIndicatorId becomes pagingProgressBar.
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ComponentFeedResources.promoTextId;
      MaterialTextView promoText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = ComponentFeedResources.toolbarId;
      // The MaterialToolbar is only located; bind does not install it as an action bar.
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ComponentFeedResources.titleViewId;
      // titleView is the last lookup; reaching the constructor means all 26 children, including
      // both nested sections, were present.
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // coordinatorRoot is passed twice, filling both the private rootView returned by getRoot and
      // the public coordinatorRoot field.
      return new ComponentFeedScreenBinding(coordinatorRoot, appBar, barrier,
          collapsingToolbar, headerTitle, headerImage, contentLayout, contentDivider, sectionTitle,
          sectionSubtitle, itemList, listTitle, listDivider, emptyText, coordinatorRoot,
          loadingIndicator, errorBinding_, firstScrollView, cardBinding_, secondScrollView,
          errorView, footerLayout, group, pinwheelView, progressIndicator, promoText, toolbar,
          titleView);
    }
    // Example: if every view up to footerLayout exists but the Group does not, id holds groupId
    // here and the message names it; failures from the casts or from the nested binds never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
