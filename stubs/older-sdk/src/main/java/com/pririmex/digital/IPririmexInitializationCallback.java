// Stand-in for the survey SDK's initialization callback (com.pririmex.digital.IPririmexInitializationCallback).
package com.pririmex.digital;

public interface IPririmexInitializationCallback {
    void run(InitializationResult result);
}
