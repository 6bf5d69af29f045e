/*
 * Supplies the Subject<Action2> binding by delegating to ExtendedPlayerActivityModule's
 * provideRelaySubject. The static provideActionSubject does the work, so generated component code
 * can call it without a factory instance, and get() serves injection through the Provider
 * interface.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.media.ui.buildingblocks.actions.Action2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class ActionSubjectProvider implements Factory<Subject<Action2>> {
    private final ExtendedPlayerActivityModule module;

    public ActionSubjectProvider(ExtendedPlayerActivityModule extendedPlayerActivityModule) {
        this.module = extendedPlayerActivityModule;
    }

    public static ActionSubjectProvider create(ExtendedPlayerActivityModule extendedPlayerActivityModule) {
        return new ActionSubjectProvider(extendedPlayerActivityModule);
    }

    public static Subject<Action2> provideActionSubject(ExtendedPlayerActivityModule extendedPlayerActivityModule) {
        // checkNotNullFromProvides throws NullPointerException if provideRelaySubject returns
        // null, so a null subject never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(extendedPlayerActivityModule.provideRelaySubject());
    }

    @Override // javax.inject.Provider
    public Subject<Action2> get() {
        return provideActionSubject(this.module);
    }
}
