/*
 * Declares a component that carries a typed data payload, covariant in T.
 */
package com.evtetec.api.unison.component

public interface Component<out T> : BaseComponent {
  public val data: T
}
