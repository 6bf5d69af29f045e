/*
 * Declares a final class with no members beyond the implicit constructor.
 */
package com.evtetec.componentfeed;

public final class ComponentFeedPlaceholder {
}
