/*
 * Pairs a name with a ClientSettings object; both are set once in the constructor and read through
 * package-private getters.
 */
package com.conviva.sdk;

import com.conviva.api.ClientSettings;

class SensorEntry {
    private String name;
    private ClientSettings target;

    SensorEntry(String name, ClientSettings target) {
        this.name = name;
        this.target = target;
    }

    String getName() {
        return this.name;
    }

    ClientSettings getTarget() {
        return this.target;
    }
}
