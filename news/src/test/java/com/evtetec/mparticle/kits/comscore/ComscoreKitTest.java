package com.evtetec.mparticle.kits.comscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comScore kit starts with the consent it knows, also before mParticle has identified anyone. */
@RunWith(RobolectricTestRunner.class)
public class ComscoreKitTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetMParticle() {
        MParticle.setInstance(null);
    }

    @Test
    public void theKitStartsBeforeMParticleHasACurrentUser() {
        MParticle.setInstance(null);
        MParticle.start(MParticleOptions.builder(app).credentials("comscore-test-key", "comscore-test-secret").build());
        assertNull(MParticle.getInstance().Identity().getCurrentUser());
        Map<String, String> settings = new HashMap<>();
        settings.put("publisherId", "1000001");
        settings.put("applicationName", "News");

        // The kit's package may call its protected start, as mParticle's kit manager does.
        assertEquals(Collections.emptyList(), new ComscoreKit().onKitCreate(settings, app));
    }
}
