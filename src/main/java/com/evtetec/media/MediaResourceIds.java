/*
 * Exposes one compile-time int constant; callers inline its value when compiled, so changing it
 * means recompiling them.
 */
package com.evtetec.media;

public final class MediaResourceIds
{
    public static final int markerSizeId = 2131166391;

}
