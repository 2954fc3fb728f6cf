/*
 * End-to-end tests that start the SDK the way the app does and run commands against NceStubServer,
 * which is started once per class from stubs/server/data, together with the app's BackendServer.
 * Before each test the app logs in through ApiHelper and exchanges the session for an auth code,
 * and initWithAppAuth uses that code as its token. Every SDK call answers through a Result, whose
 * await idles the main looper until the callback comes or 15 seconds pass. One test also sends a
 * raw LAN packet over TCP to the server's LAN port.
 */
package com.huawei.netopen.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.netopen.common.util.TCPUtils;
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.message.IMessageService;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthToken;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;
import com.melvonix.android.timeselfcare.data.utils.ApiHelper;
import com.melvonix.android.timeselfcare.data.utils.ResGetAuthCode;
import com.melvonix.android.timeselfcare.data.utils.ResLogin;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.backend.BackendServer;
import stubs.nce.NceStubServer;

/**
 * The gateway SDK started as NCEWrapper starts it (app authorisation against
 * nce.provider.example:30110) logs in to the stand-in with an auth code from the app's back end and
 * runs gateway commands through its own service classes. Needs the host names mapped to 127.0.0.1
 * (jdk.net.hosts.file).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class GatewaySdkStandInTest {
    private static final String GATEWAY = "00E0FC123456";
    /**
     * Static, so one server instance serves all tests in the class.
     */
    private static NceStubServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = new NceStubServer(Paths.get("stubs/server/data"));
        server.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void initLikeNceWrapper() throws InterruptedException {
        // ApiHelper is given the test application as its context before any call.
        ApiHelper.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
        // runBlocking calls the suspending login from Java. The error callback throws, so a failed
        // login fails setup.
        ResLogin login = BuildersKt.<ResLogin>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                ApiHelper.INSTANCE.login("demo.user", "Secret#2024", e -> { throw new AssertionError(e); }, c));
        // The auth code request needs the session id from the login, so it must come after login.
        ResGetAuthCode code = BuildersKt.<ResGetAuthCode>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                ApiHelper.INSTANCE.getAuthCode("demo.user", "1000123456", "S1000123456", "test-device",
                        login.getData().getSession_id(), c));

        AppAuthParam authParam = new AppAuthParam();
        authParam.setPort(30110);
        authParam.setNetopenServer("nce.provider.example");
        authParam.setLocale(Locale.ENGLISH);
        authParam.setUserName("S1000123456");
        authParam.setCtx(RuntimeEnvironment.getApplication());
        Result<AppAuthResult> init = new Result<>();
        // The token provider returns the auth code fetched above whenever the SDK asks for a
        // token.
        HwNetopenMobileSDK.initWithAppAuth(authParam, () -> {
            AppAuthToken token = new AppAuthToken();
            token.setToken(code.getAuthcode());
            return token;
        }, init);
        // Waits for the init callback; an exception, or no answer within 15 seconds, fails setup.
        assertTrue(init.await().isSuccess());
    }

    @Test
    public void logsInAndReadsTheGatewayWifi() {
        Result<WifiInfo> wifi = new Result<>();
        HwNetopenMobileSDK.getService(IControllerService.class).getWifiInfo(GATEWAY, 1, wifi);
        WifiInfo info = wifi.await();
        assertEquals("Home-2.4G", info.getSsid());
    }

    @Test
    public void blockedDeviceStaysOnTheBlackList() {
        LanDevice laptop = new LanDevice();
        laptop.setMac("A0:B1:C2:D3:E4:F5");
        Result<Object> add = new Result<>();
        HwNetopenMobileSDK.getService(IControllerService.class).addLanDeviceToBlackList(GATEWAY, laptop, (Callback) add);
        // Waiting for the add to finish ensures the black list is read after the change.
        add.await();
        Result<List<LanDevice>> blackList = new Result<>();
        HwNetopenMobileSDK.getService(IControllerService.class).getLanDeviceBlackList(GATEWAY, blackList);
        List<LanDevice> blocked = blackList.await();
        assertEquals("A0:B1:C2:D3:E4:F5", blocked.get(0).getMac());
    }

    @Test
    public void expiredTokenReachesTheErrorHandlerAs403() {
        AtomicReference<NotificationMessage> notified = new AtomicReference<>();
        HwNetopenMobileSDK.getService(IMessageService.class).registerErrorMessageHandle(notified::set);
        // Once the sessions expire, the next command's failure must reach the registered error
        // handler with code 403. The command's own Result is never awaited.
        server.expireSessions();
        HwNetopenMobileSDK.getService(IControllerService.class).getWifiInfo(GATEWAY, 1, new Result<>());
        // Polls for up to 15 seconds while running main-looper tasks, because the handler is
        // called asynchronously.
        long end = System.currentTimeMillis() + 15000;
        while (notified.get() == null && System.currentTimeMillis() < end) {
            idleBriefly();
        }
        assertNotNull(notified.get());
        assertEquals("403", notified.get().getErrorCode());
    }

    /** The LAN packet's 4-byte length counts the UTF-8 bytes that are sent, so the gateway reads it whole. */
    @Test
    public void lanPasswordCheckWithAnAccentedPasswordIsAnswered() throws Exception {
        // The password has two é characters, each two bytes in UTF-8, so the byte length sent is
        // two more than the string length.
        String packet = OntWrapper.checkPasswdParamPacket("admin", "Mot-de-passe-\u00e9t\u00e9").toString();
        JSONObject reply = new JSONObject(TCPUtils.sendNearRequest("127.0.0.1", NceStubServer.LAN_PORT, packet, false));
        assertEquals("0", reply.getString("Status"));
    }

    /**
     * Runs the main looper's pending tasks, where the SDK delivers, then sleeps 20 ms so network
     * threads can progress. An interrupt is kept set rather than swallowed.
     */
    private static void idleBriefly() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** One callback outcome; await idles the main looper, where the SDK delivers, until it comes. */
    private static final class Result<T> implements Callback<T> {
        /**
         * Volatile, so a value written on another thread is seen by the polling loop.
         */
        private volatile T value;
        private volatile ActionException error;
        private volatile boolean done;

        @Override
        public void handle(T result) {
            value = result;
            done = true;
        }

        @Override
        public void exception(ActionException exception) {
            error = exception;
            done = true;
        }

        /**
         * Returns the value on success, which may be null if the SDK answered with null. An
         * exception callback fails the test with its code and message.
         */
        T await() {
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                idleBriefly();
            }
            assertTrue("no answer", done);
            if (error != null) {
                throw new AssertionError(error.getErrorCode() + " " + error.getMessage());
            }
            return value;
        }
    }
}
