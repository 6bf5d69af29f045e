/*
 * Stand-in for the consent SDK's UI property value (com.lansano.otpublishers.headless), which no registry serves:
 * only the members the app's marketing-privacy service and the in-tree SDK fragment call.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

public class UIPropertyValue {
    private final String text;

    public UIPropertyValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
