/*
 * Pins down shared behaviour of TimeSelfCareRestClient and ApiHelper: which reply statuses count
 * as success, and how a session-expired reply signs the user out. It also checks what token each
 * environment yields and how the environment setters switch the base URL. setUp clears the client
 * singleton through reflection and resets the app-wide contexts, so the lazy client is obtained
 * after that. Several tests change process-wide settings, such as the server and the staging flag,
 * and set them back before finishing.
 */
package com.melvonix.android.timeselfcare.data.api

import android.app.Application
import com.melvonix.android.timeselfcare.AppContext
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.extension.environment
import com.melvonix.android.timeselfcare.data.extension.isStagingEnvironment
import com.melvonix.android.timeselfcare.data.extension.setProductionEnvironment
import com.melvonix.android.timeselfcare.data.extension.setRelay2Environment
import com.melvonix.android.timeselfcare.data.extension.setStagingEnvironment
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.melvonix.android.timeselfcare.data.utils.ApiServer as Relay

/** The rules that every back-end call rests on: the envelope's status, the token, the environment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val client by lazy { TimeSelfCareRestClient.shared(context) }

    @Before
    fun setUp() {
        // A client made for an earlier test's application is dropped, so the one used here reads
        // this test's settings.
        TimeSelfCareRestClient::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        AppContext.instance = context
        ApiHelper.appContext = context
        AuthFramework.initializeFramework(context)
    }

    @Test
    fun anExpiredSessionSignsTheUserOutAndOtherErrorsDoNot() {
        TimeSelfCareAccountController.profile = Profile("demo.user")
        ApiHelper.sessionId = "s1"

        // Both "ok" and "password_expired" count as success; "error" does not.
        assertTrue(client.requestSucceeded(JSONObject("""{"status":"ok","message":""}""")))
        assertTrue(client.requestSucceeded(JSONObject("""{"status":"password_expired","message":""}""")))
        assertFalse(client.requestSucceeded(JSONObject("""{"status":"error","message":"Account not found."}""")))
        // A plain error keeps the profile, which shows that sign-out depends on the message.
        assertNotNull(TimeSelfCareAccountController.profile)

        // The same "error" status with the "Session expired." message clears both the profile and
        // ApiHelper.sessionId.
        assertFalse(client.requestSucceeded(JSONObject("""{"status":"error","message":"Session expired."}""")))
        assertNull(TimeSelfCareAccountController.profile)
        assertNull(ApiHelper.sessionId)
    }

    @Test
    fun tokensAreSignedOnProductionAndDevElsewhere() {
        ApiHelper.server = Relay.PROD
        val login = ApiHelper.getToken("login")
        // On production the token is 32 lowercase hex characters and differs between call names,
        // as "login" and "get_accounts" show.
        assertTrue(login, login.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(login, ApiHelper.getToken("get_accounts"))
        ApiHelper.server = Relay.STAG
        assertEquals("dev", ApiHelper.getToken("login"))
        // The server and the staging flag are process-wide, so both are set back to the production
        // values before the test ends.
        ApiHelper.server = Relay.PROD

        ApiServer.isStaging = false
        assertTrue(TimeSelfCareRestClient.getToken("login").matches(Regex("[0-9a-f]{32}")))
        ApiServer.isStaging = true
        assertEquals("dev", TimeSelfCareRestClient.getToken("login"))
        ApiServer.isStaging = false
    }

    @Test
    fun theEnvironmentSwitchPicksTheRelay() {
        // The client is a process-wide singleton: its context (from an earlier test) is the one it reads.
        val context = client.context
        // Each setter also updates ApiServer.isStaging and TimeSelfCareRestClient.BASE_URL, which
        // is what the assertions after each call check.
        context.setStagingEnvironment()
        assertTrue(context.isStagingEnvironment)
        assertEquals("staging", context.environment)
        assertTrue(ApiServer.isStaging)
        assertEquals(Relay.STAG.endPoint, TimeSelfCareRestClient.BASE_URL)

        context.setRelay2Environment()
        assertFalse(context.isStagingEnvironment)
        assertFalse(ApiServer.isStaging)
        assertEquals(Relay.RELAY2.endPoint, TimeSelfCareRestClient.BASE_URL)

        context.setProductionEnvironment()
        assertEquals("production", ApiServer.environment)
        assertEquals(Relay.PROD.endPoint, TimeSelfCareRestClient.BASE_URL)
    }
}
