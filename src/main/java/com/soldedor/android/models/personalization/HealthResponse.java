package com.soldedor.android.models.personalization;

/**
 * Carries a single ok flag, false until a value replaces it.
 */
public class HealthResponse {
    private boolean ok;

    public HealthResponse() {
        ok = false;
    }

    public boolean isOk() {
        return ok;
    }
}
