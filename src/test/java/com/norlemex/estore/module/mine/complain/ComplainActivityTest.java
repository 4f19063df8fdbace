/*
 * Submits a complaint as buyer01 for the id "7" passed at start. Submitting with no reason shows a
 * prompt. A reason is then picked in the reasons dialog, text is typed, and a picture is handed in
 * as a photo-picker result. The stored complaint is checked for member, admin id, the joined
 * description, and the uploaded file's size.
 */
package com.norlemex.estore.module.mine.complain;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogComplaintsReasonsFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {
    @Test
    public void aReasonTextAndPictureReachTheServer() throws Exception {
        ShopServer shop = start();
        login("buyer01");
        ComplainActivity screen = open(ComplainActivity.class, c -> ComplainActivity.start(c, "7"));
        click(screen, R.id.tv_submit);
        toast("请选择投诉原因");

        click(screen, R.id.ll_complain);
        dialog(screen, DialogComplaintsReasonsFragment.class).getView().findViewById(R.id.ll_select_2).performClick();
        waitFor(() -> "服务不专业".equals(text(screen, R.id.tv_complain)));
        type(screen, R.id.et_content, "迟到");
        // Three known bytes let the size check prove that the upload stored the file's contents: 3
        // bytes written, size 3 stored.
        File picture = File.createTempFile("receipt", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // Called directly with request code 233 and a one-path `SELECTED_PHOTOS` list, so no
        // picker screen has to run.
        screen.onActivityResult(233, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        click(screen, R.id.tv_submit);
        toast("投诉成功");

        JsonObject complaint = shop.db().table("complaints").get(0);
        assertEquals(1, complaint.get("memberId").getAsInt());
        assertEquals("7", complaint.get("adminId").getAsString());
        // The chosen reason and the typed text are joined with a comma: "服务不专业" and "迟到" give
        // "服务不专业,迟到".
        assertEquals("服务不专业,迟到", complaint.get("description").getAsString());
        // `images` holds upload paths, and the uploads row found by the first path records the
        // 3-byte size.
        assertEquals(3, shop.db().find("uploads", "filePath", complaint.getAsJsonArray("images").get(0).getAsString()).get("size").getAsInt());
    }
}
