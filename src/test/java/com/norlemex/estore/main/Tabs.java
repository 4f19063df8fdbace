/*
 * Opens MainActivity through Shops.open, selects a tab by tag and idles the main looper, so the
 * tab's fragment and its posted work run before the caller checks anything. dialog polls the shown
 * dialogs until one is showing and holds the given view. badge reaches the text_count view inside
 * the indicator of tab "Four" through the TabHost shadow.
 */
package com.norlemex.estore.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.home.Shops;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** The earlier version's tab host, opened as GuideActivity opens it, on one of its tabs. */
public final class Tabs {

    public static MainActivity open(String tag) {
        MainActivity screen = Shops.open(MainActivity.class);
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        // Without idling, work posted by the tab switch would not yet have run when the test reads
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Waits for the shown dialog that has this view. */
    public static Dialog dialog(int viewId) {
        Dialog[] found = new Dialog[1];
        TestShop.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Dismissed dialogs are skipped, and when several match, the last one in the list
                // wins.
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The unread-message badge on the messages tab. */
    public static TextView badge(MainActivity screen) {
        ShadowTabHost tabs = Shadow.extract(screen.findViewById(android.R.id.tabhost));
        View indicator = Shadow.<ShadowTabHost.ShadowTabSpec>extract(tabs.getSpecByTag("Four")).getIndicatorAsView();
        return indicator.findViewById(R.id.text_count);
    }
}
