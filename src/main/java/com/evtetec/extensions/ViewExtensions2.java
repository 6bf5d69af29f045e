package com.evtetec.extensions;

/**
 * Final with no members; it holds no state and offers no methods.
 */
public final class ViewExtensions2 {
}
