/*
 * Builds a ViewModelLifecycle from a SaveService through the module's provideSaveViewModel, so a
 * SaveService binding must be resolvable first; a null view model throws NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.save.service.SaveService;

public abstract class SaveViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideSaveViewModel(ExtendedPlayerComposeModule extendedPlayerComposeModule,
      SaveService saveService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideSaveViewModel(saveService));
  }
}
