/*
 * Declares a member-less type. It has no equals override, so instances are equal only when
 * identical.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable

@Immutable
public class ComponentsMarker {

}
