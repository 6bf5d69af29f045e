/*
 * Declares an empty final class; it has no fields, constructors or methods.
 */
package com.evtetec.extensions;

public final class ContextExtensions2 {
}
