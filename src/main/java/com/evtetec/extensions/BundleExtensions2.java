/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.evtetec.extensions;

public final class BundleExtensions2 {
}
