/*
 * Callbacks for changes in a widget's play state and its visibility.
 */
package com.soldedor.android.views.liveVideo;

public interface LiveVideoOnChangeListener {
    void onWidgetPlayStateChanged(boolean isPlaying);

    void onWidgetUIChange(boolean visibility);
}
