/*
 * Declares an empty final class with no fields or methods.
 */
package com.conviva.platforms.android;

public final class PlatformMarkerI {

}
