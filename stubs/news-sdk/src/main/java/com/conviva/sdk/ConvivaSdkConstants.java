/*
 * Stand-in for the Conviva SDK's ConvivaSdkConstants (com.conviva.sdk), which no registry serves:
 * only the constants the app's mParticle Conviva kit uses.
 */
package com.conviva.sdk;

public final class ConvivaSdkConstants {
    private ConvivaSdkConstants() {}

    public enum AdPlayer { CONTENT, SEPARATE }

    public enum AdType { CLIENT_SIDE, SERVER_SIDE }

    public enum ErrorSeverity { FATAL, WARNING }

    public enum LogLevel { DEBUG, INFO, WARNING, ERROR, NONE }

    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, UNKNOWN }
}
