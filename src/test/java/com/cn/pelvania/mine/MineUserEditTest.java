/*
 * Edits user 1's profile and shipping addresses through their screens, then checks the server's
 * copy through api(): GET_USER_INFO for the profile and GET_USER_COMMEN_ADDRESS for the address
 * list. userEdit() logs in and opens UserEditActivity from the Mine tab. fill() sets the four
 * address fields. The avatar is fed in as a picked image through the shadow content resolver. The
 * address list screen is built by hand so it can be paused and resumed to show new server data.
 */
package com.cn.pelvania.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.mine.activity.AddAddressActivity;
import com.cn.pelvania.mine.activity.AddressActivity;
import com.cn.pelvania.mine.activity.UserEditActivity;
import com.cn.pelvania.mine.activity.UserEditNameActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.utils.picture.CameraAndPictureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import cn.quavovik.www.CCTV1SetProject.R;

import static com.cn.pelvania.mine.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J24 edit profile (avatar, sex, region, nickname row) and J25 shipping addresses (list, add / edit with their checks,
 * delete).
 */
public class MineUserEditTest extends MineHost {

    /**
     * Sets the avatar, sex and region, and checks each against the server and UserManager. Last,
     * the nickname row only has to open its own screen.
     */
    @Test
    public void avatarSexAndRegionAreSavedOnServer() throws Exception {
        UserEditActivity edit = userEdit();
        tap(edit, R.id.user_edit_photo_layout);
        // Row 1 of the photo dialog's list opens the picture picker.
        tap(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.simple_dialog_list), 1));
        CameraAndPictureActivity picker = next(edit, CameraAndPictureActivity.class);
        // The picker's request is captured and then answered with a content URI. The URI's stream
        // is a 60 by 60 PNG registered on the resolver, as a gallery pick would return.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/9");
        shadowOf(edit.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitToast("修改成功");
        // The saved photo URL lies under the server's base URL and matches the icon UserManager
        // keeps.
        assertTrue(user("1").get("userPhoto").getAsString().startsWith(server.base()));
        assertEquals(user("1").get("userPhoto").getAsString(), UserManager.getInstance().getUserIcon());

        tap(edit, R.id.user_edit_sex_layout);
        RecyclerView choices = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.simple_dialog_list);
        // Choice 0 ends up stored as sex "0" both locally and on the server.
        tap(row(choices, 0));
        waitFor(() -> "女".equals(text(edit, R.id.user_edit_sex)));
        assertEquals("修改成功", lastToast());
        assertEquals("0", UserManager.getInstance().getUserSex());
        assertEquals("0", user("1").get("userSex").getAsString());

        tap(edit, R.id.user_edit_address);
        // The region picker is confirmed with its default selection, found by its button text
        // rather than an id.
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> "上海-徐汇区".equals(text(edit, R.id.user_edit_address_text)));
        assertEquals("上海-徐汇区", user("1").get("userAddress").getAsString());

        tap(edit, R.id.user_edit_name_layout);
        next(edit, UserEditNameActivity.class);
    }

    /**
     * Lists two addresses, adds a third after two rejected forms, edits one and deletes another,
     * checking the server's list after each change.
     */
    @Test
    public void addressesAreListedAddedEditedAndDeleted() throws Exception {
        UserEditActivity edit = userEdit();
        tap(edit, R.id.user_edit_common_address);
        // Built from the Intent the editor started rather than through next(), so the controller
        // can pause and resume the screen later.
        ActivityController<AddressActivity> screen = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup();
        final AddressActivity list = screen.get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.mine_list);
        waitFor(() -> count(rows) == 2);
        assertTrue(texts(row(rows, 0)).contains("浙江省杭州市西湖区文三路1号"));

        tap(list, R.id.address_add);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        // The first save fails on the 5-digit id number and the second on the 7-digit phone. Only
        // the third, with an 11-digit phone and an 18-character id, is saved.
        fill(add, "张三", "13812345678", "12345", "北京市朝阳区1号");
        tap(add, R.id.add_address_save);
        assertEquals("请填写正确的身份证号", lastToast());
        fill(add, "张三", "1381234", "110101199003071233", "北京市朝阳区1号");
        tap(add, R.id.add_address_save);
        assertEquals("请填写正确的手机号", lastToast());
        fill(add, "张三", "13812345678", "110101199003071233", "北京市朝阳区1号");
        tap(add, R.id.add_address_save);
        waitToast("成功");
        assertTrue(add.isFinishing());
        assertEquals(3, addresses("1").size());
        // The list is checked after a pause and resume, which is where it shows the new third row.
        screen.pause().resume();
        waitFor(() -> count(rows) == 3);

        // Row 1 opens the editor filled with its address. Only the address is changed, and saving
        // it updates entry 1 on the server.
        tap(row(rows, 1));
        AddAddressActivity change = next(list, AddAddressActivity.class);
        assertEquals("浙江省杭州市滨江区江南大道2号", ((EditText) change.findViewById(R.id.add_address_address)).getText().toString());
        ((EditText) change.findViewById(R.id.add_address_address)).setText("浙江省杭州市滨江区江南大道8号");
        tap(change, R.id.add_address_save);
        waitFor(change::isFinishing);
        assertEquals("浙江省杭州市滨江区江南大道8号", addresses("1").get(1).getAsJsonObject().get("userAddress").getAsString());
        screen.pause().resume();
        waitFor(() -> texts(row(rows, 1)).contains("浙江省杭州市滨江区江南大道8号"));

        // Long pressing row 0 and confirming removes the first address, so the edited one moves to
        // index 0 on the server.
        row(rows, 0).performLongClick();
        dialogTap(R.id.simple_dialog_tvBtnSure);
        waitToast("删除成功");
        assertEquals(2, count(rows));
        assertEquals(2, addresses("1").size());
        assertEquals("浙江省杭州市滨江区江南大道8号", addresses("1").get(0).getAsJsonObject().get("userAddress").getAsString());
    }

    /** Logged in as user 1, the Mine tab's edit button opens the profile editor. */
    private static UserEditActivity userEdit() throws Exception {
        login("1");
        MainActivity main = mineTab();
        tap(main, R.id.fragment_mine_edit);
        return next(main, UserEditActivity.class);
    }

    /**
     * Overwrites all four fields on every call, so each save attempt is judged on a complete new
     * form.
     */
    private static void fill(AddAddressActivity a, String name, String phone, String id, String address) {
        ((EditText) a.findViewById(R.id.add_address_name)).setText(name);
        ((EditText) a.findViewById(R.id.add_address_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.add_address_id)).setText(id);
        ((EditText) a.findViewById(R.id.add_address_address)).setText(address);
    }

    /**
     * data of GET_USER_INFO is read as a JSON object; anything else throws.
     */
    private static JsonObject user(String id) throws Exception {
        return api("GET_USER_INFO", "userId=" + id).getAsJsonObject();
    }

    /**
     * data here is a JSON array whose entries keep the server's order, which the index checks
     * above rely on.
     */
    private static JsonArray addresses(String userId) throws Exception {
        return api("GET_USER_COMMEN_ADDRESS", "userId=" + userId).getAsJsonArray();
    }
}
