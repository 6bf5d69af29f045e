/*
 * Converts booleans to and from text, falling back to the caller's default when
 * StringUtils.isNullOrEmpty flags the input.
 */
package com.lansano.otpublishers.headless.Internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BooleanUtils {

    @NonNull
    public static String booleanToString(final boolean property) {
        return Boolean.toString(property);
    }

    public static boolean parseBoolean(@Nullable final String property) {
        return Boolean.parseBoolean(property);
    }

    public static boolean parseBooleanOrDefault(@Nullable final String property,
                                                final boolean  defaultValue) {
        // Non-empty text other than "true" in any letter case, such as "yes", yields false, not
        // the default.
        return StringUtils.isNullOrEmpty(property)
                ? defaultValue
                : parseBoolean(property);
    }
}
