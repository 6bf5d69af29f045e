/*
 * Assembles the ImageGalleryView by calling GalleryViewModule.provideImageGalleryView with
 * nineteen values. The constructor and create only store the module and nineteen providers. get()
 * reads each provider once, in field order, and passes the values to proxyGalleryViewX, which
 * forwards them in the same order and throws NullPointerException if the view is null. The two
 * CardListAdapter providers share a type, so only their position keeps them apart.
 */
package com.evtetec.gallery.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.NetworkStatus;
import com.evtetec.courier.EventChainNode;
import com.evtetec.gallery.data.MenuAction;
import com.evtetec.gallery.view.GalleryAction;
import com.evtetec.gallery.view.GalleryPredicate;
import com.evtetec.gallery.view.ImageGalleryView;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.ColorProvider;
import com.evtetec.helper.app.DrawableProvider;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper;
import com.evtetec.pinwheel.adapter.CardListAdapter;
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function2;

public final class GalleryViewXFactory implements Factory<ImageGalleryView> {
  private final GalleryViewModule module;
  
  /**
   * A Kotlin Function2 that returns Unit, so a Java implementation of invoke must return
   * kotlin.Unit.INSTANCE.
   */
  private final Provider<Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;
  
  /**
   * The adapter and grid adapter providers share the CardListAdapter type. Swapping them
   * compiles but gives the view the wrong adapter in each slot.
   */
  private final Provider<CardListAdapter> adapterProvider;
  
  /**
   * Read immediately after adapterProvider in get(), so the two adapters are requested in that
   * order.
   */
  private final Provider<CardListAdapter> gridAdapterProvider;
  
  /**
   * Passed to the view directly, as a separate argument from the two adapters.
   */
  private final Provider<ClassKeyedAdapterDelegate> binderProvider;
  
  private final Provider<StringHelper> stringHelperProvider;
  
  private final Provider<ColorProvider> colorProviderProvider;
  
  private final Provider<DrawableProvider> drawableProviderProvider;
  
  private final Provider<ActivityToolbarHelper> toolbarHelperProvider;
  
  private final Provider<MenuItemsHelper> menuItemsHelperProvider;
  
  private final Provider<FragmentManager> fragmentManagerProvider;
  
  /**
   * The value carries GalleryAction items, and proxyGalleryViewX receives it under the name
   * stateSubject.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<GalleryAction>> actionSubjectProvider;
  
  private final Provider<ActivityHelper> activityHelperProvider;
  
  /**
   * Passed to the module as text. Any Provider<String> fits this slot, including the content id or
   * type providers used by other factories, and still compiles.
   */
  private final Provider<String> stringProvider;
  
  /**
   * Unboxed to boolean when get() calls proxyGalleryViewX, so a null from this provider throws
   * NullPointerException before the module is called.
   */
  private final Provider<Boolean> flagProvider;
  
  private final Provider<NetworkStatus> networkStatusProvider;
  
  private final Provider<SavedStateRegistry> savedStateRegistryProvider;
  
  private final Provider<GalleryPredicate> predicateProvider;
  
  /**
   * Typed MenuAction and passed to the module in the bookmarkRepository position.
   */
  private final Provider<MenuAction> repositoryProvider;
  
  private final Provider<EventChainNode> courierProvider;

  /**
   * Stores the providers without calling any of them, so creating this factory builds no view and
   * no dependency.
   */
  public GalleryViewXFactory(GalleryViewModule module,
      Provider<Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      Provider<CardListAdapter> adapterProvider,
      Provider<CardListAdapter> gridAdapterProvider, Provider<ClassKeyedAdapterDelegate> binderProvider,
      Provider<StringHelper> stringHelperProvider, Provider<ColorProvider> colorProviderProvider,
      Provider<DrawableProvider> drawableProviderProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<MenuItemsHelper> menuItemsHelperProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<io.reactivex.subjects.PublishSubject<GalleryAction>> actionSubjectProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<String> stringProvider,
      Provider<Boolean> flagProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<GalleryPredicate> predicateProvider,
      Provider<MenuAction> repositoryProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
    this.gridAdapterProvider = gridAdapterProvider;
    this.binderProvider = binderProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.colorProviderProvider = colorProviderProvider;
    this.drawableProviderProvider = drawableProviderProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
    this.menuItemsHelperProvider = menuItemsHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.actionSubjectProvider = actionSubjectProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.stringProvider = stringProvider;
    this.flagProvider = flagProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.predicateProvider = predicateProvider;
    this.repositoryProvider = repositoryProvider;
    this.courierProvider = courierProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and forwards them unchanged.
   */
  public static GalleryViewXFactory create(GalleryViewModule module,
      Provider<Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      Provider<CardListAdapter> adapterProvider,
      Provider<CardListAdapter> gridAdapterProvider, Provider<ClassKeyedAdapterDelegate> binderProvider,
      Provider<StringHelper> stringHelperProvider, Provider<ColorProvider> colorProviderProvider,
      Provider<DrawableProvider> drawableProviderProvider,
      Provider<ActivityToolbarHelper> toolbarHelperProvider,
      Provider<MenuItemsHelper> menuItemsHelperProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<io.reactivex.subjects.PublishSubject<GalleryAction>> actionSubjectProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<String> stringProvider,
      Provider<Boolean> flagProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<GalleryPredicate> predicateProvider,
      Provider<MenuAction> repositoryProvider,
      Provider<EventChainNode> courierProvider) {
    return new GalleryViewXFactory(module, errorHandlerProvider, adapterProvider, gridAdapterProvider, binderProvider, stringHelperProvider, colorProviderProvider, drawableProviderProvider, toolbarHelperProvider, menuItemsHelperProvider, fragmentManagerProvider, actionSubjectProvider, activityHelperProvider, stringProvider, flagProvider, networkStatusProvider, savedStateRegistryProvider, predicateProvider, repositoryProvider, courierProvider);
  }

  public static ImageGalleryView proxyGalleryViewX(GalleryViewModule module,
      Function2<String, Throwable, kotlin.Unit> errorHandler, CardListAdapter adapter,
      CardListAdapter gridAdapter, ClassKeyedAdapterDelegate classKeyedAdapterDelegate,
      StringHelper stringHelper, ColorProvider colorProvider,
      DrawableProvider drawableProvider,
      ActivityToolbarHelper activityToolbarHelper,
      MenuItemsHelper menuItemsHelper, FragmentManager fragmentManager,
      io.reactivex.subjects.PublishSubject<GalleryAction> stateSubject, ActivityHelper activityHelper,
      String text, boolean flag, NetworkStatus networkStatus, SavedStateRegistry savedStateRegistry,
      GalleryPredicate galleryPredicate, MenuAction bookmarkRepository,
      EventChainNode eventChainNode) {
    // The argument order must match the parameter list of provideImageGalleryView exactly, because
    // swapping values of the same type, such as adapter and gridAdapter, would compile.
    return Preconditions.checkNotNullFromProvides(module.provideImageGalleryView(errorHandler, adapter,gridAdapter,classKeyedAdapterDelegate,stringHelper,colorProvider,drawableProvider,activityToolbarHelper,menuItemsHelper,fragmentManager,stateSubject,activityHelper,text,flag,networkStatus,savedStateRegistry,galleryPredicate,bookmarkRepository,eventChainNode));
  }

  @Override
  public ImageGalleryView get() {
    // Providers are asked left to right. If one throws, the providers after it are not asked and
    // no view is built.
    return proxyGalleryViewX(module,errorHandlerProvider.get(),adapterProvider.get(),gridAdapterProvider.get(),binderProvider.get(),stringHelperProvider.get(),colorProviderProvider.get(),drawableProviderProvider.get(),toolbarHelperProvider.get(),menuItemsHelperProvider.get(),fragmentManagerProvider.get(),actionSubjectProvider.get(),activityHelperProvider.get(),stringProvider.get(),flagProvider.get(),networkStatusProvider.get(),savedStateRegistryProvider.get(),predicateProvider.get(),repositoryProvider.get(),courierProvider.get());
  }
}
