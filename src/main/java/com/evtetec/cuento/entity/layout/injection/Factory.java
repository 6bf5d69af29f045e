package com.evtetec.cuento.entity.layout.injection;

/**
 * Marks the provider factories of the layout component's module. They only expose static
 * provide methods, which DaggerLayoutComponent calls directly.
 */
public interface Factory<T> {
}
