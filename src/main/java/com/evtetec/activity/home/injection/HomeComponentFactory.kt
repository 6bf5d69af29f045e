package com.evtetec.activity.home.injection

public class HomeComponentFactory {
    /**
     * Installs the dependencies on the caller's builder, then builds the component.
     */
    public fun createComponent(
        builder: HomeComponent.HomeComponentBuilder,
        dependencies: HomeDependencies
    ): HomeComponent = builder.withModule(dependencies).build()
}
