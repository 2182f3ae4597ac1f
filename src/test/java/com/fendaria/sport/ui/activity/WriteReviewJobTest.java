/*
 * Drives the review flow through Robolectric, from the verified order's action in the order list
 * to the posted review on the review screen. Results are checked on screen and in backend rows
 * read with driver.row (venueComments, orders). Robolectric does not start activities by itself,
 * so each started intent is taken from the shadow and launched by hand. addPhoto attaches one real
 * JPEG through the picker's result and returns the photo grid. The second test shows that an
 * offline publish sends nothing, and that a photo removed before the online retry is not posted.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AppDriver.find;
import static com.fendaria.sport.AppDriver.scrollTo;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.venues.VenueJobs;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Job 19: write a review with a photo for a verified order; it shows on the review screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteReviewJobTest extends VenueJobs {

    @Test
    public void reviewWithPhotoIsPostedAndShown() throws Exception {
        // Mine tab, my orders: the verified badminton booking offers a review.
        com.fendaria.sport.ui.activity.mine.MineOrdersActivity orders = driver.launch(com.fendaria.sport.ui.activity.mine.MineOrdersActivity.class,
                fromMain(R.id.ll_tab_five, R.id.mine_myorder));
        RecyclerView list = orders.findViewById(R.id.rv_order);
        // The order list fills asynchronously, and scrollTo can only find the badminton row once
        // the list has children.
        driver.waitUntil("my orders", () -> list.getChildCount() > 0);
        View verified = scrollTo(list, "羽毛球场地");
        assertTrue(texts(verified).contains("去评价"));
        driver.tap(verified.findViewById(R.id.tv_order_action));
        // getNextStartedActivity removes the intent from the shadow's queue, so this one intent is
        // both checked for its order number and launched.
        Intent toWrite = shadowOf(orders).getNextStartedActivity();
        assertEquals("S2026120100003", toWrite.getStringExtra("order_no"));
        SendCommentActivity write = driver.launch(SendCommentActivity.class, toWrite);
        ((EditText) write.findViewById(R.id.et_comment)).setText("木地板很好，下次还来");

        addPhoto(write);

        driver.tap(write, R.id.tv_top_right);
        // peek leaves the intent queued so the next line can take it. A non-null peek is the sign
        // that publishing finished and the app moved on.
        driver.waitUntil("review posted", () -> shadowOf(write).peekNextStartedActivity() != null);
        Intent record = shadowOf(write).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), record.getComponent().getClassName());
        JsonObject review = driver.row("venueComments", "order_no", "S2026120100003");
        assertEquals("木地板很好，下次还来", review.get("comment_content").getAsString());
        // The photo is stored inline as a base64 JPEG data URI, so only the prefix is checked, not
        // the image bytes.
        assertTrue(review.getAsJsonArray("commentPic").get(0).getAsJsonObject().get("pic_address").getAsString().startsWith("data:image/jpeg;base64,"));
        // Once reviewed, the order's order_state must read "6".
        assertEquals("6", driver.row("orders", "order_no", "S2026120100003").get("order_state").getAsString());

        CommentActivity shown = driver.launch(CommentActivity.class, record);
        driver.waitUntil("my review", () -> shows(shown, "木地板很好，下次还来"));
    }

    @Test
    public void photoRemovedAfterAnOfflineTryIsNotPosted() throws Exception {
        SendCommentActivity write = driver.launch(SendCommentActivity.class, new Intent().putExtra("order_no", "S2026120100003"));
        ((EditText) write.findViewById(R.id.et_comment)).setText("灯光很亮");
        RecyclerView photos = addPhoto(write);
        // Offline the first try sends nothing; the user removes the photo and publishes again online.
        ConnectivityManager network = write.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network info the app sees no connection. The saved info is put back right
        // after this tap, so only this first publish runs offline.
        shadowOf(network).setActiveNetworkInfo(null);
        driver.tap(write, R.id.tv_top_right);
        shadowOf(network).setActiveNetworkInfo(online);
        // Child 1 of the first photo cell is its remove control. Removing the photo leaves only
        // the add cell, which the next wait counts.
        driver.tap(((ViewGroup) photos.getChildAt(0)).getChildAt(1));
        driver.waitUntil("only the add cell", () -> photos.getChildCount() == 1);
        driver.tap(write, R.id.tv_top_right);
        driver.waitUntil("review posted", () -> driver.row("venueComments", "order_no", "S2026120100003") != null);
        // The row exists but its commentPic array is empty, so the photo removed after the offline
        // try was not kept and sent.
        assertEquals(0, driver.row("venueComments", "order_no", "S2026120100003").getAsJsonArray("commentPic").size());
    }

    /** Adds a photo from the album: the picker answers with one picture of the device. */
    private static RecyclerView addPhoto(SendCommentActivity write) throws Exception {
        RecyclerView photos = write.findViewById(R.id.rv_comment_imgs);
        driver.waitUntil("add cell", () -> photos.getChildCount() > 0);
        // Before any photo is added, cell 0 is the add cell, and tapping it opens the source
        // chooser dialog.
        driver.tap(photos.getChildAt(0));
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView options = find(choose.getWindow().getDecorView(), ListView.class);
        // Item 1 of the chooser's list starts the album picker, whose intent is taken from the
        // shadow next.
        options.performItemClick(options.getChildAt(1), 1, 1);
        Intent picker = shadowOf(write).getNextStartedActivity();
        // A real 40×30 green JPEG is written to a temp file, so the app has an actual image to
        // read and encode when it posts.
        File picture = File.createTempFile("court", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The picker's answer is delivered as an activity result carrying the ImageItem list under
        // the library's result code and extra key.
        shadowOf(write).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Two children means the new photo cell plus the add cell that stays after it.
        driver.waitUntil("photo and add cell", () -> photos.getChildCount() == 2);
        return photos;
    }

    /**
     * Searches depth-first in pre-order, checking the root before its children. It returns the
     * first view of the type, or null if none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
