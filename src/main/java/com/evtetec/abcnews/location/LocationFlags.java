/*
 * An empty final class with no fields or methods.
 */
package com.evtetec.abcnews.location;

public final class LocationFlags {
}
