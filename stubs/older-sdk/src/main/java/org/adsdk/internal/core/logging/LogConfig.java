// Stand-in for the ad SDK core's log settings (org.adsdk.internal.core.logging.LogConfig), which the Lanvalor SDK
// fragment calls and no registry serves: keeps the level.
package org.adsdk.internal.core.logging;

public final class LogConfig {
    public enum Level { error, warning, info, debug, verbose, none }

    private static Level level = Level.none;

    private LogConfig() {
    }

    public static void setLevel(Level newLevel) {
        level = newLevel;
    }
}
