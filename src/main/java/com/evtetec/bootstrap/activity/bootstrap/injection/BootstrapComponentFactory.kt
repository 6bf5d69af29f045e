package com.evtetec.bootstrap.activity.bootstrap.injection

/**
 * Create the BootstrapComponent
 */
class BootstrapComponentFactory {
    fun createComponent(
        componentBuilder: BootstrapComponent.BootstrapComponentBuilder,
        dependencies: BootstrapDependencies
    ): BootstrapComponent {
        // Each call builds a new component; nothing is cached between calls.
        return componentBuilder.setModule(dependencies).build()
    }
}
