/*
 * Binds one GalleryPhotoCardData to a photo card in a pinwheel list. bindView checks the binding
 * type, then calls bindPhoto with the Photo2 receiver that withInstance supplies. bindPhoto loads
 * the image with a square crop into the PhotoView and installs a tap listener. A tap pushes a
 * CardTappedEvent carrying the card data onto the event subject the list passes in.
 */
package com.evtetec.gallery.view

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.databinding.PhotoViewBinding
import com.evtetec.gallery.DrawableIds
import com.evtetec.gallery.LayoutIds
import com.evtetec.gallery.ui.image.GalleryImageLoader
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.withInstance
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.UrlResolver.CropRequest
import com.evtetec.resource.IdResource
import com.github.chrisbanes.photoview.PhotoView
import io.reactivex.subjects.PublishSubject

class GalleryCardView(
    private val imageLoader: GalleryImageLoader,
) :
    BindingPinwheelItem<GalleryPhotoCardData>() {

    @LayoutRes
    override fun getLayoutId(): Int = LayoutIds.layoutPhotoCard

    /**
     * Yields the only binding type that bindView accepts below.
     */
    override fun createBinding(view: View): ViewBinding = PhotoViewBinding.bind(view)

    override fun bindView(
        viewBinder: ViewBinding,
        data: GalleryPhotoCardData,
        cardCardEvent: PublishSubject<Event>,
    ) {
        // Any binding other than PhotoViewBinding throws IllegalArgumentException instead of being
        // skipped.
        when (viewBinder) {
            is PhotoViewBinding -> {
                viewBinder.photoView.let { photoView ->
                    data.entity.withInstance { bindPhoto(photoView, cardCardEvent, data, this) }
                }
            }
            else -> throw IllegalArgumentException("Failed requirement.")
        }
    }

    private fun bindPhoto(photoView: PhotoView, cardCardEvent: PublishSubject<Event>, data: GalleryPhotoCardData, photo: Photo2) {

        // A null image url is passed on as an empty string, and the placeholder drawable is shown
        // while loading.
        imageLoader.loadImage(
            imageView = photoView,
            urlAndAspectRatioProvider = CropRequest.FromCropSet(
                AspectRatio.Ratio.Square,
                photo.image,
                photo.image.url ?: ""
            ),
            imageSizingStrategy = ImageLoader.SizingStrategy.MATCH_REQUESTED_ASPECT_RATIO,
            placeholder = IdResource(DrawableIds.photoPlaceholder),
        )

        // The listener is set again on each bind and replaces the old one on a reused view, so a
        // tap reports the data bound last.
        photoView.setOnViewTapListener { view, _, _ ->
            onPhotoTap(cardCardEvent, data, view)
        }
    }

    private fun onPhotoTap(cardCardEvent: PublishSubject<Event>, data: GalleryPhotoCardData, view: View) {
        // PublishSubject does not replay, so a tap made while nothing is subscribed is lost.
        cardCardEvent.onNext(Event.CardTappedEvent(data))
    }
}
