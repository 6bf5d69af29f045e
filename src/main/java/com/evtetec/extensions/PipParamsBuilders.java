/*
 * Returns a new, unconfigured Android PictureInPictureParams.Builder on every call to
 * createBuilder.
 */
package com.evtetec.extensions;

import android.app.PictureInPictureParams;

public final class PipParamsBuilders {

    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }

}
