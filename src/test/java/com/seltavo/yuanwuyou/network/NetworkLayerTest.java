/*
 * Drives real ApiClient calls to the local test server and records what reaches a BaseObserver
 * subclass, covering both the success path and the failure path with its toast. Each test logs in
 * first, and the address call needs the token from that login answer, so the two calls must run in
 * that order. The PendingWork rule and the @Before server start frame every test.
 */
package com.seltavo.yuanwuyou.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseAddress;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.support.PendingWork;
import com.seltavo.yuanwuyou.support.StandInServer;
import com.seltavo.yuanwuyou.support.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ApiClient -> converter -> BaseObserver against the stand-in server, on the user host (:8000) and the b2c host (:8001). */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    /** An observer like the screens' own: it shows the progress dialog and records what arrives. */
    static class Recorder<T> extends BaseObserver<T> {
        /**
         * Once the answer lands, one of result and failure is set; await relies on that to know
         * the call is over.
         */
        T result;
        Throwable failure;

        Recorder() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void onSuccess(T t) {
            result = t;
        }

        @Override
        protected void onFailure(Throwable e) {
            failure = e;
        }

        /**
         * Turning the dialog on lets await check that the observer closes it on both outcomes.
         */
        @Override
        protected boolean shouldShowDialog() {
            return true;
        }

        Recorder<T> await() {
            // Waits on either field, so a failure does not leave the test waiting until its
            // timeout.
            Ui.waitUntil("answer", () -> result != null || failure != null);
            assertFalse("progress dialog dismissed", ShadowDialog.getLatestDialog().isShowing());
            return this;
        }
    }

    @Before
    public void server() {
        StandInServer.ensureRunning();
    }

    @Test
    public void resCode1ReachesOnSuccessFromBothHosts() {
        Recorder<ResponseLogin> login = new Recorder<>();
        ApiClient.loginWithPassword("test", "123456", login);
        assertNull(login.await().failure);
        Recorder<ResponseAddress> addresses = new Recorder<>();
        // The token comes from the first answer, so this call can only run after the login has
        // landed.
        ApiClient.loadAddressList(login.result.data.getToken(), addresses);
        assertNull(addresses.await().failure);
        assertFalse(addresses.result.data.isEmpty());
        // A null latest toast shows that neither success path raised a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodesReachOnFailureWithTheServersMessage() {
        Recorder<ResponseLogin> login = new Recorder<>();
        ApiClient.loginWithPassword("test", "wrong-password", login);
        assertNull(login.await().result);
        // The server's message arrives as the Throwable's message and is also toasted unchanged.
        assertEquals("用户名或密码错误", login.failure.getMessage());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        Recorder<ResponseAddress> addresses = new Recorder<>();
        // The server never issued this token; only the toast text is checked here.
        ApiClient.loadAddressList("a-token-the-server-never-gave", addresses);
        assertNull(addresses.await().result);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
