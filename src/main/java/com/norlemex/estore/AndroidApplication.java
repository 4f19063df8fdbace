/*
 * Sets up process-wide services when the app starts and holds shared login and request-parameter
 * state for the rest of the app. onCreate builds the Dagger component, publishes the instance for
 * getInstance, starts push and analytics, clears the "restart" flag, creates default public
 * parameters and installs a TLS socket factory. Other code reaches the repository, activity stack
 * and user through getInstance(), so those getters only work once onCreate has run. Login state is
 * split: the user bean is cached in memory and in CacheUtils under "user", and the "token" key
 * alone decides isLogin.
 */
package com.norlemex.estore;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.PublicParamBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.components.ApplicationComponent;
import com.norlemex.estore.injector.components.DaggerApplicationComponent;
import com.norlemex.estore.injector.modules.ApplicationModule;
import com.norlemex.estore.utils.ActivityListManager;
import com.norlemex.estore.utils.CacheUtils;
import com.norlemex.estore.utils.SpUtils;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class AndroidApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance() returns null before then.
     */
    private static AndroidApplication sApplication;
    private ApplicationComponent mAppComponent;
    /**
     * activity堆栈
     */
    private ActivityListManager mActivityManager;
    /**
     * user
     */
    private LoginBean mUser;
    private PublicParamBean mPublicParamBean;
    // 是否为调试模式
    public final boolean isDebug = BuildConfig.isDebug;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because getAppComponent and getRepository read mAppComponent, which stays
        // null until this builds it.
        initInjector();
        sApplication = AndroidApplication.this;
        mActivityManager = new ActivityListManager();
        initJpush();
        initUmeng();
        // 初始化
        ToastUtils.init(this);
        // Writes false to the same "restart" key that SophixStubApplication's patch listener sets
        // to true when a patch is preloaded.
        SpUtils.getInstance().put("restart",false);
        mPublicParamBean = new PublicParamBean();

        handleSSLHandshake();
    }
    private void initJpush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        Set<String> tags = new HashSet<>();
        tags.add("andfixdemo");
        // Registers one fixed tag set with no result callback.
        JPushInterface.setTags(this, tags, null);
    }
    private void initUmeng() {
        UMConfigure.init(this,1, null);
        // Manual mode means page visits are recorded only where code reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(false);
    }

    public PublicParamBean getPublicParamBean() {
        // Never returns null, but a fallback bean is not stored, so changes made to it are lost.
        return mPublicParamBean != null ? mPublicParamBean : new PublicParamBean();
    }

    public Map<String, String> getPublicParamMap() {
        Map<String, String> publicParamMap = new HashMap<>();
        try {
            PublicParamBean publicParamBean = getPublicParamBean();
            Class<? extends PublicParamBean> publicParamBeanClass = publicParamBean.getClass();
            publicParamBeanClass.getSimpleName();
            // getDeclaredFields covers only fields declared on the bean's own class, not inherited
            // ones.
            final Field[] fields = publicParamBeanClass.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);//获取访问权限。视安全策略而定，此处可略
                String name = field.getName();
                Object valueObj = field.get(publicParamBean);
                // Null-valued fields are skipped, so unset parameters are absent from the map
                // rather than mapped to "null".
                if (name != null && valueObj != null) {
                    String value = valueObj.toString();
                    publicParamMap.put(name, value);
                }
            }
        } catch (IllegalAccessException e) {
            // On failure the entries collected before the failing field are still returned.
            e.printStackTrace();
        }
        return publicParamMap;
    }

    public void setPublicParamBean(PublicParamBean publicParamBean) {
        mPublicParamBean = publicParamBean;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }



    private void initInjector() {
        mAppComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }


    public ApplicationComponent getAppComponent() {
        return mAppComponent;
    }

    public static AndroidApplication getInstance() {
        return sApplication;
    }


    public ActivityListManager getmActivityManager() {
        return mActivityManager;
    }


    public Repository getRepository() {
        return mAppComponent.getRepository();
    }


    public static boolean isDebug() {
        return false;
    }


    /**
     * 遇到异常则跳过处理
     */
    public static void handleSSLHandshake() {
        try {
            // Passing null key and trust managers gives the platform defaults; if any step throws,
            // the previous default factory stays in place.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    //----------------------------------------------------------------------------------------------
    // 用户登录信息相关
    //----------------------------------------------------------------------------------------------
    public void loginSucc(LoginBean user) {
        setUser(user);
        // The token is the literal "true"; isLogin only checks that it is non-empty.
        CacheUtils.putString("token", "true");
    }
    /**
     * setUser
     *
     * @param user user
     */
    public void setUser(LoginBean user) {
        mUser = user;
        // Persisted so getUser_2 can restore the user after the process restarts.
        CacheUtils.putBean("user", mUser);
    }

    public LoginBean getUser_2() {
        // The cache is read only while mUser is null; after a hit the user is served from memory.
        if (mUser == null) {
            mUser = (LoginBean) CacheUtils.getBean("user",LoginBean.class);
        }
        return mUser;
    }


    /**
     * 获取设备id
     */
    public String getAppDeviceId() {
        return SpUtils.getInstance().getString("sp_deviceid");
    }

    public boolean isLogin() {
        String token = CacheUtils.getString("token");
        if (token == null || token.isEmpty())
            return false;
        else
            return true;
    }
    public void loginout() {
        // Clears memory and both keys that getUser_2 and isLogin read.
        mUser = null;
        CacheUtils.remove("user");
        CacheUtils.remove("token");
    }
}
