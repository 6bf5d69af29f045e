// Stand-in for the survey SDK's result (com.pririmex.digital.TargetingResult): whether it passed.
package com.pririmex.digital;

public class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
