package com.soldedor.android.shortcodes;

/**
 * A base interface for shortcodes that define a fetch() method for
 * fetching additional content for populating their views.
 */
public interface ShortcodeAsync {

    /**
     * Initiates a request for the content for the shortcode.
     */
    void fetch();
}
