package com.evtetec.media.audio.fullscreen.injection

class ComponentBuilderModule {

    /**
     * Dependencies must be set on the builder before build is called.
     */
    fun buildComponent(
        builder: FullscreenComponent.Builder,
        dependencies: FullscreenDependencies
    ): FullscreenComponent = builder.withDependencies(dependencies).build()
}
