/*
 * Models an operation's state as Idle, Loading, Completed or Error, which ActionLabeler.label
 * receives alongside the action.
 */
package com.evtetec.component.personalization

@Suppress("KDocMissingDocumentation")
public sealed class Lifecycle2 {
    public object Idle : Lifecycle2()

    public object Loading : Lifecycle2()

    public object Completed : Lifecycle2()

    /**
     * The throwable defaults to null, so an error may carry no cause; data-class equality compares
     * it.
     */
    public data class Error(val throwable: Throwable? = null) : Lifecycle2()
}
