package com.evtetec.componentfeed.view

/*
 * Infix function to allow for chaining multiple [ComponentActionHandler] together.
 *
 * @receiver [ComponentActionHandler] the previous action handler in the chain.
 * @param other [ComponentActionHandler] the next action handler in the chain.
 */
infix fun ComponentActionHandler.then(other: ComponentActionHandler): ComponentActionHandler {
    // a then b then c nests left to right, so a is asked first.
    return ChainedActionHandler(this, other)
}
