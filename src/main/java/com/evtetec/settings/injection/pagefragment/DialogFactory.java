/*
 * Supplies a ModalDialogManager built by PageFragmentBindingsModule.createMaterialAlertModal for
 * the current AppCompatActivity. The activity provider is asked again on every get().
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.ui.widgets.dialog.ModalDialogManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogFactory implements Factory<ModalDialogManager> {
  private final PageFragmentBindingsModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public DialogFactory(PageFragmentBindingsModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static DialogFactory create(PageFragmentBindingsModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new DialogFactory(module, activityProvider);
  }

  /**
   * Depends only on the activity. A null manager from the module is rejected with a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static ModalDialogManager provideDialog(PageFragmentBindingsModule module,
      AppCompatActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createMaterialAlertModal(activity));
  }

  @Override
  public ModalDialogManager get() {
    // No caching here, so two get() calls make two module calls.
    return provideDialog(module, activityProvider.get());
  }
}
