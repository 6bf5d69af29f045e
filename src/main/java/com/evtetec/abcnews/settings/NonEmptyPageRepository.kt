/*
 * Decorates another settings source so that a page with no sections becomes an error instead of
 * being emitted.
 */
package com.evtetec.abcnews.settings

import com.evtetec.settings.SettingsSource
import com.evtetec.settings.model.SettingsPageState
import io.reactivex.Single

class NonEmptyPageRepository(
    private val localRepository: SettingsSource
) : SettingsSource {
    override fun observeSettings(): Single<SettingsPageState> {
        return localRepository.observeSettings()
            .flatMap { r ->
                if (r.page.sections.isEmpty()) {
                    // Subscribers get this error in place of an empty page.
                    Single.error(IllegalStateException("Page doesn't have any sections"))
                } else {
                    Single.just(r)
                }
            }
    }
}
