package com.evtetec.libupdate

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.libupdate.model.AppUpdateInfo
import com.evtetec.libupdate.model.UpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forced update screen as the launcher's update check opens it (createIntent with the update
 * info of a mandatory update, whose message is the store link): the screen offers the download and
 * closing the app, and the download button opens the store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class UpdateActivityTest {

    @Test
    fun theDownloadButtonOfAMandatoryUpdateOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val store = "market://details?id=${app.packageName}"
        val update = Robolectric.buildActivity(UpdateActivity::class.java, createIntent(app, AppUpdateInfo(store, UpdateType.MANDATORY))).setup().get()

        val download = { nodes(update.window.decorView).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "download" } }
        assertTrue(waitUntil(update) { download() != null })
        assertTrue(texts(update.window.decorView).contains(app.getString(R.string.update_close_app)))
        download()!!.config[SemanticsActions.OnClick].action!!.invoke()

        val opened = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(store, opened.dataString)
    }
}
