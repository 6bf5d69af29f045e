/*
 * Resolves feature configurations by identifier from a chain of catalog sources, then filters
 * their variants against a decision context. A CachedCatalogSource looks the entry up in its
 * loader's catalog. When the entry is missing or loading fails, it asks its parent instead.
 * ReactiveCatalog starts its context subscription on demand and keeps the latest context in a
 * BehaviorSubject. It returns an entry's variants only when the entry has no condition or its
 * condition evaluates true against that context.
 */
package com.evtetec.configuration.feature.catalog

import com.evtetec.configuration.feature.model.FeatureConfiguration
import com.evtetec.core.ResettableCache
import com.evtetec.cuento.conditionevaluator.data.evaluate
import com.evtetec.extension.rx.justMaybe
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

sealed class FeatureCatalog {

  sealed class CatalogSource : FeatureCatalog() {

    abstract fun observeEntry(identifier: String): Maybe<FeatureConfiguration>

    abstract fun getEntry(identifier: String): FeatureConfiguration?

    abstract fun isReady(): Boolean

    /**
     * Ends a parent chain: it has no entries and reports itself ready.
     */
    private object EmptyCatalogSource : CatalogSource() {
      override fun observeEntry(identifier: String) = Maybe.empty<FeatureConfiguration>()
      override fun getEntry(identifier: String): FeatureConfiguration? = null
      override fun isReady() = true
    }

    class CachedCatalogSource(
      private val parent: CatalogSource = EmptyCatalogSource,
      private val data: CatalogLoader
    ) : CatalogSource() {
      init {
        // Construction throws IllegalArgumentException unless the parent chain reports ready.
        require(isReady())
      }

      override fun observeEntry(identifier: String): Maybe<FeatureConfiguration> {
        // An entry missing from the fetched catalog, or any fetch error, hands the lookup to the
        // parent.
        return data.fetch()
          .flatMapMaybe { catalog -> findEntry(identifier, catalog) }
          .onErrorResumeNext(Function { fallbackToParent(identifier, it) })
      }

      override fun getEntry(identifier: String): FeatureConfiguration? {
        // A null catalog, an entry that isn't found, or an exception from the blocking get
        // (including interruption) each fall through to the parent.
        return try {
          data.get()?.entries?.firstOrNull { it.identifier == identifier }
        } catch (error: Exception) {
          null
        } ?: parent.getEntry(identifier)
      }

      override fun isReady() = parent.isReady()

      private fun findEntry(identifier: String, catalogEntry: com.evtetec.configuration.feature.model.FeatureCatalog): Maybe<FeatureConfiguration> {
        catalogEntry.entries.firstOrNull { it.identifier == identifier }?.justMaybe()?.let {
          return it
        }
        return parent.observeEntry(identifier)
      }

      /**
       * The error is dropped, so subscribers only ever see the parent's result.
       */
      private fun fallbackToParent(identifier: String, it: Throwable) = parent.observeEntry(identifier)

      /**
       * Supplies one catalog two ways: asynchronously through fetch, and blocking through get,
       * which may return null.
       */
      interface CatalogLoader {

        fun fetch(): Single<com.evtetec.configuration.feature.model.FeatureCatalog>

        @Throws(InterruptedException::class)
        fun get(): com.evtetec.configuration.feature.model.FeatureCatalog?
      }
    }
  }

  class ReactiveCatalog(
    decisionContext: Observable<Map<String, Any>>,
    private val source: FeatureCatalog.CatalogSource
  ) : FeatureCatalog() {

    private val disposables = CompositeDisposable()
    private val subject: BehaviorSubject<Map<String, Any>> = BehaviorSubject.create()
    /**
     * The lambda builds the Completable that starts the context subscription; both lookup methods
     * request it through getCachedSource.
     */
    private val fetcher = ResettableCache(false) { buildSubscription(decisionContext) }

    private fun buildSubscription(decisionContext: Observable<Map<String, Any>>): Completable {
      return Completable.fromAction { subscribeSource(decisionContext) }
    }

    private fun subscribeSource(decisionContext: Observable<Map<String, Any>>) {
      // Disposes any earlier context subscription before subscribing again, so only one
      // subscription feeds the subject.
      disposables.clear()
      decisionContext.subscribe(
        { emitContext(it) },
        { emitError(it) }
      )
        .addTo(disposables)
    }

    private fun emitContext(decisionContext: Map<String, Any>) {
      subject.onNext(decisionContext)
    }

    private fun emitError(e: Throwable) {
      // A context error ends the subject only if no context has arrived yet; after that the last
      // context stays available.
      if (subject.value == null) subject.onError(e)
    }

    fun observeConfigurations(identifier: String): Maybe<List<FeatureConfiguration.Variant>> {
      // Runs the context-subscription step first, then looks the entry up, then filters its
      // variants by condition.
      return fetcher.getCachedSource()
        .andThen(source.observeEntry(identifier))
        .flatMap {
          loadConfiguration(it)
        }
    }

    fun getConfigurations(identifier: String): List<FeatureConfiguration.Variant> {
      val configuration = source.getEntry(identifier)
      // A context is needed only for a conditional entry. The code uses the stored value, rethrows
      // the stored error, or else starts the subscription.
      val context: Map<String, Any>? = when {
        configuration?.condition == null -> null
        subject.hasValue() -> requireNotNull(subject.value)
        subject.hasThrowable() -> throw requireNotNull(subject.throwable)
        else -> {
          fetcher.getCachedSource().subscribe().addTo(disposables)
          // The subject already holds a value here only if the context source emitted
          // synchronously on subscribe; otherwise the condition is evaluated against an empty map.
          subject.value ?: emptyMap()
        }
      }
      val condition = configuration?.condition
      return when {
        configuration == null -> emptyList()
        condition == null -> configuration.variants
        else -> if (condition.evaluate(requireNotNull(context))) configuration.variants else emptyList()
      }
    }

    private fun loadConfiguration(configuration: FeatureConfiguration): Maybe<List<FeatureConfiguration.Variant>> {
      return when (configuration.condition) {
        null -> Maybe.just(configuration.variants)
        else -> subject.firstElement().map { selectMatchingEntries(configuration, it) }
      }
    }

    /**
     * A false condition yields an empty list rather than an empty Maybe.
     */
    private fun selectMatchingEntries(
      configuration: FeatureConfiguration,
      decisionContext: Map<String, Any>
    ) = if (configuration.condition?.evaluate(decisionContext) == true) {
      configuration.variants
    } else {
      emptyList()
    }
  }
}
