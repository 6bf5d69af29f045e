/*
 * Shows a Google banner in a caller's container and keeps at most one AdView per instance. If no
 * view exists, showAd fetches request params and starts a load, waiting for the container's first
 * layout with a width when needed; once a view exists, showAd retargets or moves it. The
 * AdListener places the loaded view, and on failure it destroys the view and reports through the
 * courier. container, adView and layoutListener are shared across these paths, and an activity
 * lifecycle observer pauses, resumes and finally tears down the view.
 */
package com.evtetec.cuento.ad.display.google.banner

import android.annotation.SuppressLint
import android.content.Context
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.ad.display.AdDisplay
import com.evtetec.cuento.ad.display.google.GoogleAdIds
import com.evtetec.telx.event.ProblemException
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.math.abs

@SuppressLint("VisibleForTests")
class BannerAdDisplay(
    private val request: AdDisplay.AdRequest,
    private val adRequestParamsSource: () -> Single<GoogleBannerDisplayAdRequestParams>,
    private val courier: EventChainNode
) : AdDisplay {
    /**
     * Set as soon as loadAd creates the view and cleared only on load failure or activity destroy;
     * while it is set, no new load starts.
     */
    private var adView: AdView? = null
    /**
     * Where the banner should end up; onAdLoaded reads it, so a showAd call during loading only
     * replaces it.
     */
    private var container: ViewGroup? = null

    @Suppress("detekt:all")
    private var layoutListener: OnLayoutChangeListener? = null

    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * The returned Observable never emits. With no view it completes once the load is started or
     * skipped, and it errors if fetching params fails; in the other cases it is empty at once.
     */
    override fun showAd(viewGroup: ViewGroup): Observable<Any> {
        val adSource = adView
        return if (adSource == null) {
            adRequestParamsSource().flatMapCompletable { adRequestParams ->
                createAdWhenLaidOut(viewGroup, adRequestParams)
            }.toObservable()
        } else if (adSource.isLoading) {
            // Not moved here; onAdLoaded() in the listener places the view into this container.
            container = viewGroup
            Observable.empty()
        } else {
            layoutAdView(viewGroup, adSource)

            Observable.empty()
        }
    }

    /**
     * Keeps adView, so a later showAd moves the same loaded view instead of loading again.
     */
    override fun release() {
        adView?.run {
            (parent as? ViewGroup)?.removeView(this)
        }
        container?.removeOnLayoutChangeListener(layoutListener)
        container = null
        layoutListener = null
    }

    private fun createAdWhenLaidOut(
        parent: ViewGroup,
        adRequestParams: GoogleBannerDisplayAdRequestParams
    ): CompletableSource {
        // A wait that is already set up on this same container is not duplicated.
        return if (adView != null || container == parent) {
            Completable.complete()
        } else {
            // Drops a wait on a previous container, so only the newest container can trigger the
            // load.
            container?.removeOnLayoutChangeListener(layoutListener)
            layoutListener = null
            container = parent

            // scaleToFit divides the container width by the ad width. For example, a 300dp
            // container and a 320dp ad give a scale of about 0.94, so loading waits for a non-zero
            // width.
            if (parent.width != 0) {
                Completable.fromAction { loadAd(adRequestParams) }
            } else {
                // Wait until the container has a width before loading the ad
                var listener: OnLayoutChangeListener? = null
                Completable.create { emitter ->
                    listener = parent.addLayoutListener {
                        // Skips the load if showAd has since switched containers; the Completable
                        // still completes.
                        if (container === parent) {
                            loadAd(adRequestParams)
                        }
                        emitter.onComplete()
                    }
                    layoutListener = listener
                }.doFinally { parent.removeOnLayoutChangeListener(listener) }
            }
        }
    }

    /**
     * Creates the banner view with the application context and starts loading the ad.
     */
    @Suppress("detekt:all")
    private fun loadAd(adRequestParams: GoogleBannerDisplayAdRequestParams) {
        if (adView != null) {
            return
        }

        val parent = container ?: return
        val adView = AdView(parent.context.applicationContext)
        observeLifecycle(parent.context)
        this.adView = adView

        // The params' unit id, with "/" and the slot id appended when a slot id is present; for
        // example, "a" and "b" give "a/b".
        adView.adUnitId = StringBuilder(adRequestParams.adUnitId).let { sb ->
            request.slotId?.let { sb.append("/$it") }

            sb.toString()
        }

        val adSize = adRequestParams.adSize.toAdSize(request.slotKey)
        adView.adSize = adSize
        scaleToFit(adView, parent, adSize)
        adView.loadAd(buildAdRequest(adRequestParams))
        adView.adListener = object : AdListener() {

            override fun onAdFailedToLoad(error: LoadAdError) {
                // The failed view and its container are dropped so neither blocks a new load.
                this@BannerAdDisplay.adView?.destroy()
                this@BannerAdDisplay.adView = null
                this@BannerAdDisplay.container = null

                courier.dispatch(
                    ProblemException(
                        error.message,
                        BannerAdException(error.toString())
                    )
                )
            }

            override fun onAdLoaded() {
                // The view is placed only if a container is still set and this listener's view is
                // still the current one.
                val container = this@BannerAdDisplay.container ?: return
                val loadedAdView = this@BannerAdDisplay.adView ?: return
                if (loadedAdView !== adView) {
                    return
                }
                layoutAdView(container, loadedAdView)
            }
        }
    }

    /**
     * Makes the view the container's only child. Unscaled views (scale within 0.01 of 1) match the
     * parent's width. Scaled views get the ad width times density, so 320 at density 2 gives
     * 640px, which the top-left-pivoted scale then shrinks on screen.
     */
    private fun layoutAdView(parent: ViewGroup, bannerAdView: AdView) {
        (bannerAdView.parent as? ViewGroup)?.removeView(bannerAdView)

        bannerAdView.contentDescription = parent.resources.getString(GoogleAdIds.googleAdContentDescriptionRes)
        parent.removeAllViews()
        val zoomScale = if (abs(1f - bannerAdView.scaleX) < .01f) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            requireNotNull(bannerAdView.adSize).width.toDp().dpToPixels(parent.context)
        }
        parent.addView(
            bannerAdView,
            ViewGroup.LayoutParams(
                zoomScale,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun buildAdRequest(
        adRequestParams: GoogleBannerDisplayAdRequestParams
    ) = AdRequest.Builder().apply {
        // The privacy string and swid are each sent under two keys, and the IP address is sent as
        // a SHA-256 hash (a blank one stays blank). The request's parameters are added last, so
        // they replace any equal keys.
        bundleOf(
            "IABUSPrivacy_String" to adRequestParams.iabUsPrivacyString,
            "us_privacy" to adRequestParams.iabUsPrivacyString,
            "devOS" to adRequestParams.osVersion,
            "swid" to adRequestParams.swid,
            "ppid" to adRequestParams.swid,
            "hip" to adRequestParams.ipAddress.hashedIpAddress(),
            "bundleId" to adRequestParams.appId,
            "darkmode" to adRequestParams.darkMode
        ).also { targeting ->
            if (adRequestParams.useTestAds) {
                targeting.putString("tstAdTar", "qa")
            }

            request.parameters.forEach { param ->
                targeting.putString(param.key, param.value)
            }

        }.also { targeting ->
            addNetworkExtrasBundle(AdMobAdapter::class.java, targeting)
        }
    }.build()

    private fun observeLifecycle(context: Context) {
        // Only activity contexts are observed; otherwise nothing here pauses, resumes or destroys
        // the view.
        if (lifecycleObserver == null && context is ComponentActivity) {
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    adView?.pause()
                }

                override fun onResume(owner: LifecycleOwner) {
                    adView?.resume()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Detaches the view first, then destroys and forgets the view and the
                    // observer, so a later load can register again.
                    release()

                    adView?.destroy()
                    adView = null

                    lifecycleObserver = null
                }
            }.also { lifecycleObserver ->
                context.lifecycle.addObserver(lifecycleObserver)
            }
        }
    }
}
