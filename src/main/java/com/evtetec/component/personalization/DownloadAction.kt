package com.evtetec.component.personalization

import com.evtetec.model.core.ModelReference.TypedReference

@Suppress("KDocMissingDocumentation")
public sealed class DownloadAction {
    /**
     * Every subtype holds only this reference, so two actions are equal exactly when their subtype
     * and reference match; the wildcard admits content of any model type.
     */
    public abstract val reference: TypedReference<*>

    /**
     * Cancels a download request.
     *
     * @property reference The reference to the content being cancelled.
     */
    public data class Cancel(
        override val reference: TypedReference<*>
    ) : DownloadAction()

    /**
     * Adds a new download request.
     *
     * @property reference The reference to the content being downloaded.
     */
    public data class Add(
        override val reference: TypedReference<*>
    ) : DownloadAction()

    /**
     * Removes a download request.
     *
     * @property reference The reference to the content being removed.
     */
    public data class Remove(
        override val reference: TypedReference<*>
    ) : DownloadAction()

    /**
     * Communicates that a download is in progress.
     *
     * @property reference The reference to the content being downloaded.
     */
    public data class Downloading(
        override val reference: TypedReference<*>
    ) : DownloadAction()
}
