package com.evtetec.api.unison.component

/**
 * A marker interface that should be used when something can contain any component.
 */
public interface BaseComponent
