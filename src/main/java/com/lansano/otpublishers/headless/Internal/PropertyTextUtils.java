/*
 * Returns a UI property's text, or the caller's default when the property is null or
 * StringUtils.isNullOrEmpty flags its text.
 */
package com.lansano.otpublishers.headless.Internal;

import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyValue;

public final class PropertyTextUtils {
    @Nullable
    public static String getTextOrDefault(@Nullable UIPropertyValue property,
                                          @Nullable String defaultValue) {
        // The default may itself be null.
        return property != null && !StringUtils.isNullOrEmpty(property.getText())
                ? property.getText()
                : defaultValue;
    }
}
