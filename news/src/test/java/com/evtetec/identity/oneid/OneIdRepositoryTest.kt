/*
 * Exercises OneIdRepository against the OneID SDK under Robolectric, with a trampoline scheduler,
 * so Rx work runs on the calling thread and only main-looper callbacks need idle(). The tests
 * subscribe to stateStream with a TestObserver, call signIn, fetchAccessToken or logout, idle the
 * looper, then read the emitted values or errors. The last test uses OneIdResultAdapter alone to
 * show how a failure callback becomes either a value or an error on its results stream.
 */
package com.evtetec.identity.oneid

import android.app.Activity
import android.os.Looper
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDError
import com.evtetec.identity.core.Environment
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityResult
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The OneID repository over the sign-in stand-in, which keeps the user signed out.
 */
@RunWith(RobolectricTestRunner::class)
class OneIdRepositoryTest {

    // OneID keeps the first listener of the process (one per app on a device); each test starts it afresh.
    init { OneID::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }

    /**
     * Built once per test instance, after the init block has cleared OneID's static instance,
     * because Kotlin runs init blocks and property initializers in declaration order.
     */
    private val repository = OneIdRepository(
        RuntimeEnvironment.getApplication(),
        OneIdConfig(Environment.QA, "news-client"),
        Schedulers.trampoline()
    )

    /**
     * SDK callbacks are posted to the main looper; each idle() runs them before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startsSignedOutAndASignInAttemptFailsWithoutChangingTheState() {
        val states = repository.stateStream.test()
        idle()
        // single() fails on zero or on several emissions, so this also checks that exactly one
        // initial state arrived.
        val initial = states.values().single()
        assertEquals(IdentityEvent.INITIALIZED, initial.event)
        assertFalse(initial.profile.isLoggedIn)
        // Even while signed out, the profile carries a non-blank swid.
        assertTrue(initial.profile.swid.isNotBlank())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val signIn = repository.signIn(ActivityContext.DefaultActivityContext(activity)).test()
        idle()

        // The failure surfaces as a OneIdException whose message ends with the SDK's error code,
        // and the state count staying at 1 shows that a failed sign-in emits no new state.
        signIn.assertError { it is OneIdException && it.message!!.endsWith("Error Code: SERVICE_UNAVAILABLE") }
        assertEquals(1, states.valueCount())
    }

    @Test
    fun tokenRequestFailsWhileSignedOut() {
        val token = repository.fetchAccessToken().test()
        idle()
        token.assertError(OneIdException::class.java)
    }

    @Test
    fun logoutCompletesWithTheLogoutStateOnTheStream() {
        val states = repository.stateStream.test()
        idle()
        val logout = repository.logout().test()
        idle()

        // Logout yields a Success result carrying the LOGOUT state, and the same event is also
        // pushed onto stateStream after INITIALIZED.
        val result = logout.values().single() as IdentityResult.Success
        assertEquals(IdentityEvent.LOGOUT, result.state.event)
        assertEquals(listOf(IdentityEvent.INITIALIZED, IdentityEvent.LOGOUT), states.values().map { it.event })
    }

    @Test
    fun aUserCancelIsAValueWhileOtherFailuresAreErrors() {
        val cancelled = OneIdResultAdapter<GuestCallbackData>()
        val cancel = GuestCallbackData(false, null, null, OneIDError("USER_CANCELLED", "closed", null))
        val cancelResult = cancelled.results.test()
        // A USER_CANCELLED error is emitted as an ordinary value carrying the callback data.
        cancelled.onFailure(cancel)
        cancelResult.assertValue(cancel)

        val failed = OneIdResultAdapter<GuestCallbackData>()
        val failResult = failed.results.test()
        // Any other error code becomes a OneIdException whose message is "One ID exception - Error
        // Code: " plus the code; here the description is null.
        failed.onFailure(GuestCallbackData(false, null, null, OneIDError("INVALID_STATE", null, null)))
        failResult.assertError { it is OneIdException && it.message == "One ID exception - Error Code: INVALID_STATE" }
    }
}
