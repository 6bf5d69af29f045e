// Stand-in for Adobe Media Heartbeat's config (com.adobe.primetime.va.simple.MediaHeartbeatConfig): its fields.
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
    public String trackingServer;
    public String channel;
    public String appVersion;
    public String ovp;
    public String playerName;
    public Boolean ssl;
    public Boolean debugLogging;
}
