/*
 * A Destination that registers itself with the broadcaster and then tries to create its session
 * while being constructed. A failed creation is only logged, so construction still succeeds
 * without a session.
 */
package com.conviva.sdk;

import com.conviva.api.SdkConfig;
import com.conviva.api.SystemFactory;

/**
 * Hinted global session; registers itself and creates the session on construction
 */

public class HintedGlobalSession extends Destination {

    HintedGlobalSession(final SystemFactory system,
                        final SdkConfig systemSettings,
                        final String customerKey) {
        super(system, systemSettings, customerKey);
        broadcaster.register(this);

        try {
            createSession();
        } catch (Exception e) {
            logger.error("Failed to create Hinted Global session");
        }
    }
}
