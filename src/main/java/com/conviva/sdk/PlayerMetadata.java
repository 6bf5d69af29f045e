/*
 * Extends PlayerBase and passes the SDK configuration unchanged to its constructor.
 */
package com.conviva.sdk;

import com.conviva.api.SdkConfig;

public class PlayerMetadata extends PlayerBase {

    public PlayerMetadata(SdkConfig config) {
        super(config);
    }
}
