/*
 * Drives the bank transfer claim screen end to end. An empty submit is refused with a toast. The
 * form is then filled and a receipt image is chosen through the photo dialog after a permission
 * round. Finally the submit is checked against the recharge record on the test server. Robolectric
 * neither binds services nor runs started screens by itself, so the test builds the permission
 * bridge service and the prompt screen by hand from the intents the app produces. forgetStarts
 * empties the queued start intents wherever a later peek must see only the next start.
 */
package com.norlemex.estore.module.mine.offlinepay;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.module.mine.alipay.AliPayActivityTest.pickToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.dialog.DialogSelectPhotoTyeFragment;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity;
import com.walkermanx.photopicker.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OfflinePayActivityTest {

    /**
     * Sets the text straight on the view found by id, with no key events. The cast fails if that
     * id is not an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Drops the screen starts recorded so far. */
    private static void forgetStarts(Activity screen) {
        // Each get call pops one recorded start, so the loop keeps draining until a single pass
        // finds both the for-result and the plain queues empty.
        while (shadowOf(screen).getNextStartedActivityForResult() != null || shadowOf(screen).getNextStartedActivity() != null) {
            // nothing else to do
        }
    }

    @Test
    public void aTransferClaimGoesUpWithItsReceipt() throws Exception {
        ShopServer shop = TestShop.start();
        TestShop.login("buyer01");
        OfflinePayActivity claim = open(OfflinePayActivity.class, OfflinePayActivity::start);
        // click returns null here, so the empty form starts no screen and only the payment account
        // toast appears.
        assertNull(click(claim, R.id.tv_submit));
        assertEquals("请填写付款账户", ShadowToast.getTextOfLatestToast());

        type(claim, R.id.et_payment_account, "6222000011112222");
        type(claim, R.id.et_pay_bank, "Construction");
        type(claim, R.id.et_transfer_num, "1000");
        type(claim, R.id.et_transfer_name, "ZhangWei");
        pickToday(claim);

        // the receipt comes from the album through the photo chooser; on first use AndPermission asks
        // through its bridge service, bound as Android binds it from the manifest, and its screen
        forgetStarts(claim);
        Application app = RuntimeEnvironment.getApplication();
        // The action is the package name plus a fixed suffix, and setPackage limits resolution to
        // this app. resolveService can therefore find the bridge declared in the manifest.
        Intent bind = new Intent(app.getPackageName() + ".andpermission.bridge").setPackage(app.getPackageName());
        ServiceInfo bridge = app.getPackageManager().resolveService(bind, 0).serviceInfo;
        // The service class is loaded by the name the manifest gives and created through
        // Robolectric. Its binder is then registered for this intent, so the app's bindService
        // call gets it.
        Service service = Robolectric.buildService(Class.forName(bridge.name).asSubclass(Service.class), bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(bridge.packageName, bridge.name), service.onBind(bind));
        click(claim, R.id.ll_select_photo);
        dialog(claim, DialogSelectPhotoTyeFragment.class).getView().findViewById(R.id.ll_select_2).performClick();
        // The permission prompt is started from the application context, so it is looked for on
        // the application's shadow rather than the claim screen's.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        Activity ask = Robolectric.buildActivity(Class.forName(prompt.getComponent().getClassName())
                .asSubclass(Activity.class), prompt).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[request.requestedPermissions.length];
        forgetStarts(claim); // the system's permission prompt
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        waitFor(() -> shadowOf(claim).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(claim).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The receipt is 2048 zero bytes. Only its size is checked later, against receiptBytes on
        // the server.
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            out.write(new byte[2048]);
        }
        // The result carries the chosen path under SELECTED_PHOTOS, the key the screen reads the
        // picked photos from.
        shadowOf(claim).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(receipt.getPath()))));

        // Starts left over from the picker flow are cleared, so the start awaited after submit can
        // only be the success screen's.
        forgetStarts(claim);
        click(claim, R.id.tv_submit);
        waitFor(() -> shadowOf(claim).peekNextStartedActivity() != null);
        assertEquals(RechargeSuccessActivity.class.getName(), shadowOf(claim).getNextStartedActivity().getComponent().getClassName());
        // The claim is looked up by type bank. payMoney 1000 and bankNo match what was typed, and
        // receiptBytes 2048 matches the file size written above.
        JsonObject recharge = shop.db().find("recharges", "type", "bank");
        assertEquals(1000, recharge.get("payMoney").getAsInt());
        assertEquals("6222000011112222", recharge.get("bankNo").getAsString());
        assertEquals(2048, recharge.get("receiptBytes").getAsInt());
    }
}
