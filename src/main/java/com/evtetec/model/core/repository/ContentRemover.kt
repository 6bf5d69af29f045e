package com.evtetec.model.core.repository

import io.reactivex.Completable

/**
 * Completable signals only completion or error; no removed value is returned.
 */
interface ContentRemover {
  /**
   * Removes data based on the value of the [id] parameter.
   * The exact implementation depends on the data needed in specific instances.
   */
  fun removeContent(id: String): Completable
}
