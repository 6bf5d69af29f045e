/*
 * Reads the caption preferences from the system CaptioningManager and turns its change callbacks
 * into RxJava streams. The style and scale getters query the manager again on every access rather
 * than caching. The listener is registered in the constructor, so release must be called to
 * unregister it when the object is no longer used.
 */
package com.evtetec.media.walkman.exoplayer

import android.content.Context
import android.view.accessibility.CaptioningManager
import androidx.annotation.Dimension
import androidx.media3.ui.CaptionStyleCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class SystemCaptionSettings constructor(context: Context): CaptionSettings {

    /**
     * Base size in pixels from a dimension resource; fontScale below multiplies it by the system
     * scale.
     */
    private val baseTextSize: Float = context.resources.getDimension(ExoplayerResourceIds.captionTextSizeId)
    private val captioningManager = context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager

    @Dimension
    override var textSize: Int = 0
        private set

    override val captionStyle: CaptionStyleCompat
        get() = CaptionStyleCompat.createFromCaptionStyle(captioningManager.userStyle)

    /**
     * The result is a size, not a bare factor: a system scale of 1.5 with a base of 20f gives 30f.
     */
    override val fontScale: Float
        get() = captioningManager.fontScale * baseTextSize

    private val styleSubject = PublishSubject.create<CaptionStyleCompat>()
    private val scaleSubject = PublishSubject.create<Float>()

    /**
     * Both handlers ignore the value passed in and reread the manager through the getters, so
     * emitted values match what the properties return.
     */
    private val changeListener = object : CaptioningManager.CaptioningChangeListener() {
        override fun onUserStyleChanged(userStyle: CaptioningManager.CaptionStyle) {
            styleSubject.onNext(captionStyle)
        }

        override fun onFontScaleChanged(fontScale: Float) {
            // The qualifier is needed because the parameter fontScale shadows the property;
            // without it the raw system scale would be emitted instead of the scaled size.
            scaleSubject.onNext(this@SystemCaptionSettings.fontScale)
        }
    }

    init {
        captioningManager.addCaptioningChangeListener(changeListener)
    }

    override fun release() {
        captioningManager.removeCaptioningChangeListener(changeListener)
    }

    override fun observeCaptionStyle(): Observable<CaptionStyleCompat> {
        // hide() stops callers from pushing into the subject, and a subscriber sees only changes
        // made after it subscribes.
        return styleSubject.hide()
    }

    override fun observeFontScale(): Observable<Float> {
        return scaleSubject.hide()
    }
}
