// Stand-in for the survey SDK's targeting callback (com.pririmex.digital.IPririmexCallback).
package com.pririmex.digital;

public interface IPririmexCallback {
    void run(TargetingResult result);
}
