/*
 * Renders one gallery photo card in a pinwheel list by supplying the photo frame layout, binding
 * the inflated view and filling it from the card data. bindView expects the binding that
 * createBinding returns. For a model instance it loads the photo into the frame and emits tap
 * events on the subject passed to bindView.
 */
package com.evtetec.gallery.view

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.gallery.DrawableIds
import com.evtetec.gallery.LayoutIds
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.databinding.PhotoFrameBinding
import com.evtetec.gallery.ui.image.GalleryImageLoader
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelTarget
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.resource.IdResource
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.UrlResolver
import io.reactivex.subjects.PublishSubject

class PhotoCardRenderer(private val imageLoader: GalleryImageLoader) : BindingPinwheelItem<GalleryPhotoCardData>() {
    override fun getLayoutId(): Int = LayoutIds.layoutPhotoView
    override fun createBinding(view: View): ViewBinding {
        return PhotoFrameBinding.bind(view)
    }

    override fun bindView(viewBinder: ViewBinding, data: GalleryPhotoCardData, cardCardEvent: PublishSubject<Event>) {
        // Throws IllegalArgumentException if given any binding other than the PhotoFrameBinding
        // from createBinding; the check also smart-casts viewBinder so photoView can be reached.
        require(viewBinder is PhotoFrameBinding)
        data.entity.also { entity ->
            viewBinder.photoView.apply {
                // Only a ModelTarget.Instance entity gets an image and a tap listener; any other
                // entity leaves the view as it was.
                when (entity) {
                    is ModelTarget.Instance -> {
                        // When the image has no url, the crop request is given an empty string.
                        val image = entity.value.image
                        // Loads the photo at its requested aspect ratio, with error and placeholder drawables
                        imageLoader.loadImage(
                            this,
                            UrlResolver.CropRequest.FromCropSet(AspectRatio.Fit, image, image.url ?: ""),
                            ImageLoader.SizingStrategy.MATCH_REQUESTED_ASPECT_RATIO,
                            errorStrategy = ImageLoader.ErrorStrategy(IdResource(DrawableIds.errorImage)),
                            placeholder = IdResource(DrawableIds.placeholderImage)
                        )
                        // Each tap emits a CardTappedEvent carrying the whole card data, not only
                        // the entity, on the subject passed to bindView.
                        setOnViewTapListener { _, _, _ ->
                            cardCardEvent.onNext(Event.CardTappedEvent(data))
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
