// Stand-in for the survey SDK's entry point (com.pririmex.digital.Pririmex), which no registry serves: it initializes
// without a project behind it, so no intercept passes and no survey is shown.
package com.pririmex.digital;

import android.app.Activity;
import android.content.Context;

public final class Pririmex {
    private static final Pririmex INSTANCE = new Pririmex();

    private Pririmex() {
    }

    public static Pririmex instance() {
        return INSTANCE;
    }

    public void initialize(String brandId, String zoneId, String interceptId, Context context,
                           IPririmexInitializationCallback callback) {
        callback.run(new InitializationResult(false));
    }

    public void evaluateTargetingLogic(IPririmexCallback callback) {
        callback.run(new TargetingResult(false));
    }

    public boolean display(Activity activity) {
        return false;
    }

    public void hide() {
    }
}
