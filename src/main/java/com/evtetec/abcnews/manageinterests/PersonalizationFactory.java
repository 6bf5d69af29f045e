/*
 * Supplies the ActionLabeler used by the manage-interests screen, built by
 * ManageInterestsModule.providePersonalizationMessaging from a StringHelper. get() resolves the
 * helper and rejects a null result.
 */
package com.evtetec.abcnews.manageinterests;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
  private final ManageInterestsModule module;

  /**
   * The only input; it is resolved on every get().
   */
  private final Provider<StringHelper> helperProvider;

  public PersonalizationFactory(ManageInterestsModule module, Provider<StringHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  public static PersonalizationFactory create(ManageInterestsModule module,
      Provider<StringHelper> helperProvider) {
    return new PersonalizationFactory(module, helperProvider);
  }

  public static ActionLabeler providePersonalization(ManageInterestsModule instance,
      StringHelper helper) {
    // A null label source from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizationMessaging(helper));
  }

  @Override
  public ActionLabeler get() {
    // Nothing is cached, so each call builds through the module again.
    return providePersonalization(module, helperProvider.get());
  }
}
