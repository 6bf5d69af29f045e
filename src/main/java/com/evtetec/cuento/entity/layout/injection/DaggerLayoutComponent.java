/*
 * Builds a LayoutComponent around an EntityLayoutStore. create() returns a factory whose
 * create(host) rejects a null host and wraps it with a fresh LayoutModule. Each getter on the
 * component calls a static provider method, which calls the module with the stored host. Nothing
 * is cached, so every call asks the module again.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.EntityLayoutStore;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;
import com.evtetec.courier.EventChainNode;
import com.evtetec.mvi.AndroidMviConnector;
import com.evtetec.mvi.MviAction;
import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.EventHandler;

import dagger.internal.Preconditions;

public final class DaggerLayoutComponent {
    public static LayoutComponent.Factory create() {
        return new LayoutComponentFactoryImpl();
    }

    private static final class LayoutComponentFactoryImpl implements LayoutComponent.Factory {
        @Override
        public LayoutComponent create(EntityLayoutStore host) {
            // Fails with NullPointerException here, so a null host is never stored and then passed
            // to every module method.
            Preconditions.checkNotNull(host);
            return new LayoutComponentImpl(new LayoutModule(), host);
        }
    }

    private static final class LayoutComponentImpl extends LayoutComponent {
        private final LayoutModule module;
        private final LayoutComponentImpl self = this;

        private final EntityLayoutStore host;

        private LayoutComponentImpl(LayoutModule module, EntityLayoutStore host) {
            this.module = module;
            this.host = host;
        }

        @Override
        public AndroidMviConnector<LayoutAction, EntityLayoutViewState> getStore() {
            // Accessor names differ from what they call: getStore goes through provideViewModel,
            // which calls module.provideStore.
            return ViewModelProviderFactory.provideViewModel(module, host);
        }

        @Override
        public MviAction getLifecycleHandler() {
            return StoreProviderFactory.provideStore(module, host);
        }

        @Override
        public EventBus getEventRelay() {
            return RelayInputProviderFactory.provideRelayInput(module, host);
        }

        @Override
        public EventChainNode courier() {
            return CourierProviderFactory.provideCourier(module, host);
        }

        @Override
        public EventHandler relay() {
            return RelayProviderFactory.provideRelay(module, host);
        }
    }
}
