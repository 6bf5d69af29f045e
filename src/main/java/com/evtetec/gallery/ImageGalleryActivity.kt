/*
 * Runs the image gallery as an MVI toolbar activity: it supplies the toolbar view and menu ids,
 * and it posts each activity result as a system event before the default handling runs.
 */
package com.evtetec.gallery

import android.content.Intent
import com.evtetec.gallery.injection.ImageGallerySubcomponent
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult

class ImageGalleryActivity : MviToolbarActivity<ImageGallerySubcomponent>() {

    override val menuResId: Int
        get() = StringIds.toolbarMenu

    override val toolbarId: Int
        get() = ViewIds.toolbar

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        postSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

}
