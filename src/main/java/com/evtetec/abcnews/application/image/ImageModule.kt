/*
 * Works out the image width to request and supplies a UrlResolver that writes that width into
 * image URLs. The bindings form a chain: maxDisplayDimension, then quantizeDimension, then
 * selectBucket using a CenterBucketer over bucketSizes, then dimensionToString. createUrlMapper
 * fixes that string as the width argument of createUrlProcessor's function, and createImageLoader
 * wraps the result in a UrlResolver. Each step finds its input through a @Named qualifier, so
 * renaming one qualifier breaks the chain.
 */
package com.evtetec.abcnews.application.image

import dagger.Module
import dagger.Provides
import javax.inject.Named

import android.app.Application
import android.hardware.display.DisplayManager
import android.net.Uri
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.evtetec.extensions.replaceQueryParameters
import com.evtetec.ui.image.UrlResolver
import com.evtetec.view.BucketFunction
import com.evtetec.view.Bucketer

@Module
class ImageModule {
    /**
     * Integer division truncates: a largest side of 2400 gives 480, and the 500 minimum gives 100,
     * so the bucketer never sees less than 100.
     */
    @Provides
    @Named("quantizedDimension")
    fun quantizeDimension(@Named("maxDisplayDimension") dimension: Int): Int = dimension / QUANTIZATION_DIVISOR

    @Provides
    @Named("imageDimension")
    fun selectBucket(
        @Named("quantizedDimension") dimension: Int,
        bucketingStrategy: BucketFunction,
    ): Int = bucketingStrategy.bucket(dimension)

    @Provides
    fun dimensionToString(@Named("imageDimension") dimension: Int): String = dimension.toString()

    /**
     * The returned function takes the width first and the URL second; it parses the URL and sets
     * its w query parameter to the width.
     */
    @Provides
    fun createUrlProcessor(): (String, String) -> String =
        { width: String, uri: String ->
            Uri
                .parse(uri)
                .replaceQueryParameters(mapOf("w" to width))
                .toString()
        }

    @Provides
    fun createUrlMapper(
        dimension: String,
        urlProcessor: @JvmSuppressWildcards (String, String) -> String,
    ): (String) -> String = { uri -> urlProcessor(dimension, uri) }

    @Provides
    fun createImageLoader(urlProcessor: @JvmSuppressWildcards (String) -> String): UrlResolver = UrlResolver(urlProcessor)

    // Largest side of any display, never less than DefaultDimension
    @Provides
    @Named("maxDisplayDimension")
    fun maxDisplayDimension(application: Application): Int {
        // One DisplayMetrics object is reused for every display, because getMetrics overwrites it
        // before each read.
        val metrics = DisplayMetrics()
        return (
            ContextCompat
                .getSystemService(application, DisplayManager::class.java)
                ?.displays
                ?.asSequence()
                ?: emptySequence()
        ).fold(DefaultDimension) { maxDimension, display ->
            display.getMetrics(metrics)
            // Example: displays of 1080x2400 and 720x1280 fold 500 → 2400 → 2400; with no
            // DisplayManager or no displays the result stays 500.
            metrics.widthPixels.coerceAtLeast(metrics.heightPixels).coerceAtLeast(maxDimension)
        }
    }

    @Provides
    fun createBucketingStrategy(): BucketFunction = Bucketer.CenterBucketer(bucketSizes)

    private companion object {
        private const val DefaultDimension = 500
        private const val QUANTIZATION_DIVISOR = 5
    }
}
