/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.evtetec.cuento.entity.layout.view;

public final class LayoutViewHolder {
}
