/*
 * Keeps an application context and a main-thread Handler set by init. Each toast is posted to that
 * handler, so code on any thread can show text, a string resource or a custom view.
 */
package com.norlemex.estore.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Shows toasts on the main thread from any thread; {@link #init} must run first.
 */
public class ToastUtils {
    private static Context sContext;
    private static Handler sHandler;
    private static View sView;

    public static void init(Context context) {
        // The static field holds the application context, so it keeps no Activity alive. The given
        // context is used only when getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(final CharSequence text) {
        // The toast is posted even from the main thread, so it appears on a later turn of the
        // message loop.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int id) {
        // The resource is resolved through the stored application context.
        show(sContext.getText(id));
    }

    /**
     * Shows the view given to {@link #setView}.
     */
    public static void show() {
        // The view is read at call time, so a setView made after show() and before the post runs
        // does not change this toast.
        final View view = sView;
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = new Toast(sContext);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public static void setView(View view) {
        sView = view;
    }
}
