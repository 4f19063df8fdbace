/*
 * Tests the application singleton against the test shop server. Under Robolectric the running
 * application is the Sophix stub, and AndroidApplication.getInstance supplies the Repository used
 * for logins. Each login sends the MD5 of the password and waits for the reply. A login reply by
 * itself does not change isLogin; loginSucc does, and the stored user stays readable through a new
 * AndroidApplication until loginout clears it.
 */
package com.norlemex.estore;

import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidApplicationTest {
    /**
     * Fetched again in each setUp, after TestShop.start has reset the server's data.
     */
    private AndroidApplication app;

    @Before
    public void setUp() {
        // Must run before any request: it points the JVM's HTTP and HTTPS proxy at the test
        // server, resets its data and drops the default EventBus.
        TestShop.start();
        app = AndroidApplication.getInstance();
    }

    private LoginBean login(String user, String password) {
        // A one-element array lets the anonymous observer store the reply; waitFor then idles the
        // main looper until it is set, or fails after 15 seconds.
        final LoginBean[] reply = new LoginBean[1];
        Repository repository = app.getRepository();
        // Sends the password's MD5 rather than the text, the same way TestShop.login does.
        repository.loginByPwd(user, Md5Util.getMD5(password, false)).subscribe(new SimpleWrapperObserver<LoginBean>(null) {
            @Override
            public void onSuccess(LoginBean bean) {
                reply[0] = bean;
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void startsThroughTheSophixStubWithItsRepository() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertNotNull(app);
        assertNotNull(app.getRepository());
    }

    @Test
    public void loginIsKeptAcrossARestartUntilLogout() {
        LoginBean user = login("buyer01", "abc123");
        assertEquals(0, user.getStatus());
        assertEquals(1, user.getUserId());
        // A successful reply alone leaves the app logged out; loginSucc on the next step is what
        // logs in.
        assertFalse(app.isLogin());

        app.loginSucc(user);
        assertTrue(app.isLogin());
        // A fresh instance still reads the user back, so the login outlives the object that stored
        // it, as after a restart.
        LoginBean cached = new AndroidApplication().getUser_2();
        assertEquals("13800000001", cached.getPhone());
        assertEquals(user.getMarkOnly(), cached.getMarkOnly());

        app.loginout();
        assertFalse(app.isLogin());
        assertNull(app.getUser_2());
    }

    @Test
    public void aWrongPasswordComesBackAsTheServersError() {
        // A wrong password and an unknown user both arrive through onSuccess with status -1 rather
        // than as an error, so the helper's wait still ends.
        assertEquals(-1, login("buyer01", "wrong").getStatus());
        assertEquals(-1, login("nobody", "abc123").getStatus());
    }
}
