/*
 * Two compile-time int constants; code reading them holds copies of the values, not references.
 */
package com.evtetec.search.libsearch;

public final class SearchStringIds {

    public static final int sheetStyle = 2131952100;

    public static final int errorMessage = 2131952432;
}
