// Stand-in for the survey SDK's result (com.pririmex.digital.InitializationResult): whether it passed.
package com.pririmex.digital;

public class InitializationResult {
    private final boolean passed;

    public InitializationResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
