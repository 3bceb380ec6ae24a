/*
 * Exercises the profile edits (gender, avatar, nickname and address) and the certification form.
 * Each test starts from a signed-in stub user and checks both the screen and the user record on
 * the stub server. Camera and crop steps are played out by reading the Intent a screen started and
 * returning a result through Robolectric's shadow. The MediaScanner provider registered before
 * each test answers media-store calls. Map picking drives an osmdroid MapView with
 * MonitorTestBase's frame and tap helpers. Child screens' results are handed back to their parents
 * with receiveResult.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.util.PreferencesUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static com.raltalor.cloud.android.ui.PersonalTest.personalTab;
import static com.raltalor.cloud.android.ui.PersonalTest.text;
import static com.raltalor.cloud.android.ui.PersonalTest.type;
import static com.raltalor.cloud.android.ui.PersonalTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (gender, avatar, nickname, address) and certification. */
public class ProfileTest extends AppTest {

    @Before
    public void mountStorage() {
        // Runs before each test: external storage reports as mounted, and MediaScanner is
        // registered under the MediaStore authority so calls to that authority reach it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    @Test
    public void genderAndAvatarAreChanged() throws Exception {
        PersonalInfoActivity info = profile("13800000003");
        assertEquals("男", text(info, R.id.gender_text));
        info.findViewById(R.id.gender_layout).performClick();
        // The gender dialog is a list. Clicking position 1 must change the stored gender from the
        // first option to the second.
        info.alertDialog1.getListView().performItemClick(null, 1, 1);
        // The screen reloads the user into preferences after the server accepts the change, so the
        // wait watches preferences and then checks the server record.
        waitFor("gender reloaded", () -> "女".equals(PreferencesUtil.getUserInfoBean().getGender()));
        assertEquals("女", user(server, "13800000003").get("gender").getAsString());

        info.findViewById(R.id.image_layout).performClick();
        info.mTakePhotoPopupWindow.getContentView().findViewById(R.id.btn_take_photo).performClick();
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries a 300x300 bitmap under the data extra. The screen answers by
        // starting a crop Intent, whose result here is the same bitmap.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor("avatar uploaded", () -> "成功修改头像".equals(toast()));
        String head = user(server, "13800000003").get("headImg").getAsString();
        // The server names the uploaded file, so only its .jpg suffix is fixed. The preference
        // copy must then hold the same name after reloading.
        assertTrue(head.endsWith(".jpg"));
        waitFor("profile reloaded", () -> head.equals(PreferencesUtil.getUserInfoBean().getHeadImg()));
    }

    @Test
    public void nicknameIsChangedAndShownOnReturn() throws Exception {
        PersonalInfoActivity info = profile("13800000003");
        info.findViewById(R.id.name_layout).performClick();
        // The Intent is kept so that the nickname screen's result can be passed back to the
        // profile screen.
        Intent open = nextStarted(info);
        Activity nick = follow(open);
        // The input field opens holding the current stored name.
        assertEquals("王飞手", text(nick, R.id.activity_input_text));
        type(nick, R.id.activity_input_text, "王大飞");
        nick.findViewById(R.id.activity_ok).performClick();
        waitFor("name saved", nick::isFinishing);
        assertEquals("王大飞", user(server, "13800000003").get("name").getAsString());
        // The profile shows the new name only after the nickname screen's result has been
        // delivered to it.
        shadowOf(info).receiveResult(open, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        waitFor("name shown", () -> "王大飞".equals(text(info, R.id.name_text)));
    }

    @Test
    public void nicknameRefusesBlankAndShowsFailedUpdate() throws Exception {
        PersonalInfoActivity info = profile("13800000003");
        info.findViewById(R.id.name_layout).performClick();
        Activity nick = follow(nextStarted(info));
        type(nick, R.id.activity_input_text, "  ");
        nick.findViewById(R.id.activity_ok).performClick();
        // A whitespace-only name is refused with a toast on the same screen.
        assertEquals("请输入名字", toast());

        // After server.reset() the stub no longer accepts the session. The save fails with the
        // login-expired reason appended to the failure text, and the stored name keeps its old
        // value.
        server.reset();
        type(nick, R.id.activity_input_text, "王大飞");
        nick.findViewById(R.id.activity_ok).performClick();
        waitFor("update refused", () -> "修改名字失败：登录已失效，请重新登录".equals(toast()));
        assertEquals("王飞手", user(server, "13800000003").get("name").getAsString());
    }

    @Test
    public void addressIsPickedOnMapAndSaved() throws Exception {
        PersonalInfoActivity info = profile("13800000003");
        info.findViewById(R.id.address_layout).performClick();
        Intent open = nextStarted(info);
        Activity address = follow(open);
        // The address screen opens with the stored region text.
        assertEquals("河北省保定市莲池区", text(address, R.id.address_country));
        address.findViewById(R.id.edit_address).performClick();
        Intent pick = nextStarted(address);
        Activity map = follow(pick);
        // idleFor lets the map screen start its first place lookup before the test waits for the
        // list adapter.
        idleFor(1000);
        ListView places = map.findViewById(R.id.poi_listview);
        waitFor("places", () -> places.getAdapter() != null);
        // a tap asks for the places of the tapped point
        MapView mapView = map.findViewById(R.id.activity_monitor_map);
        // Two taps at two points. The expected top place is chosen by longitude: 116.4435 is above
        // 116.4 and gives the first name, 116.3009 the second. The second pass shows each tap
        // replaces the list.
        for (GeoPoint at : new GeoPoint[] {new GeoPoint(39.9215, 116.4435), new GeoPoint(40.0241, 116.3009)}) {
            MonitorTestBase.frame(mapView);
            mapView.getController().setCenter(at);
            MonitorTestBase.tap(mapView, at);
            String place = at.getLongitude() > 116.4 ? "朝阳公园" : "软件园二期";
            waitFor(place, () -> place.equals(text(places.getAdapter().getView(0, null, places), R.id.poi_name)));
        }
        // Clicking the first row sets the map screen's result, which is then handed to the address
        // screen by hand. The region and street it fills come from the last tap.
        places.performItemClick(null, 0, 0);
        shadowOf(address).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("北京市海淀区", text(address, R.id.address_country));
        assertEquals("西北旺东路10号院软件园二期", text(address, R.id.address_detail));

        // The typed detail replaces the street the map filled in, and this text is what gets
        // saved.
        type(address, R.id.address_detail, "西北旺东路10号院软件园二期3号楼");
        address.findViewById(R.id.activity_ok).performClick();
        waitFor("address saved", address::isFinishing);
        JsonObject saved = user(server, "13800000003");
        assertEquals("北京市", saved.get("province").getAsString());
        // The picked place fills province and district but leaves city empty in the stored record.
        assertEquals("", saved.get("city").getAsString());
        assertEquals("海淀区", saved.get("country").getAsString());
        assertEquals("西北旺东路10号院软件园二期3号楼", saved.get("address").getAsString());
        shadowOf(info).receiveResult(open, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The profile joins province, city, district and detail with no separators; the empty city
        // simply drops out.
        waitFor("address shown", () -> "北京市海淀区西北旺东路10号院软件园二期3号楼".equals(text(info, R.id.address_text)));
    }

    @Test
    public void rejectedCertificationIsResubmitted() throws Exception {
        // This stub user has a rejected certification, whose reason text the result screen shows.
        Activity main = personalTab("13800000041");
        assertEquals("审核未通过", text(main, R.id.activity_personal_renzheng_text));
        main.findViewById(R.id.activity_personal_renzheng_layout).performClick();
        Activity result = follow(nextStarted(main));
        assertEquals("营业执照照片不清晰，请重新上传", text(result, R.id.activity_certification_rejected_text));
        result.findViewById(R.id.activity_certification_send_button).performClick();
        CertificationUnFinishActivity form = (CertificationUnFinishActivity) follow(nextStarted(result));
        // Opening the form from the result screen finishes the result screen.
        assertTrue(result.isFinishing());

        form.findViewById(R.id.activity_certification_select_type_layout).performClick();
        // Choosing position 1 in the type dialog sets the label and is stored as certificationType
        // 1.
        form.alertDialog1.getListView().performItemClick(null, 1, 1);
        assertEquals("营业执照", text(form, R.id.activity_certification_select_type_text));
        type(form, R.id.activity_certification_name, "示例农业服务公司");
        type(form, R.id.activity_certification_number, "91130600000000000Z");
        addPhoto(form);
        form.findViewById(R.id.activity_certification_send_button).performClick();
        waitFor("submitted", form::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject saved = user(server, "13800000041");
        // After submission the record holds status 1 and exactly one certificate image.
        assertEquals("1", saved.get("certificationStatus").getAsString());
        assertEquals("1", saved.get("certificationType").getAsString());
        assertEquals(1, saved.getAsJsonArray("certificationImages").size());

        // Switching to tab 0 and back to tab 3 makes the personal tab read the user again and show
        // the pending status.
        ViewGroup tabs = main.findViewById(R.id.bottom_bar_layout);
        tabs.getChildAt(0).performClick();
        idleFor(0);
        tabs.getChildAt(3).performClick();
        idleFor(0);
        assertEquals("认证审核中", text(main, R.id.activity_personal_renzheng_text));
    }

    @Test
    public void certificationChecksItsFieldsInOrder() throws Exception {
        signIn("13800000041", "123456");
        // Launched with rolecode 2. The send button checks the name, then the number, then the
        // photo, and each missing field gives its own toast.
        CertificationUnFinishActivity form = launch(CertificationUnFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationUnFinishActivity.class).putExtra("rolecode", "2"));
        View send = form.findViewById(R.id.activity_certification_send_button);
        send.performClick();
        assertEquals("请填写认证名称", toast());
        type(form, R.id.activity_certification_name, "示例农业服务公司");
        send.performClick();
        assertEquals("请填写证件号码", toast());
        type(form, R.id.activity_certification_number, "91130600000000000Z");
        send.performClick();
        assertEquals("请选择证件照片", toast());
        // The status stays 3, so none of the refused sends changed the user record.
        assertEquals("3", user(server, "13800000041").get("certificationStatus").getAsString());
    }

    /** Opens the profile from the personal tab, as the user does. */
    private static PersonalInfoActivity profile(String phone) throws Exception {
        Activity main = personalTab(phone);
        main.findViewById(R.id.personal_info_layout).performClick();
        return (PersonalInfoActivity) follow(nextStarted(main));
    }

    /** The system's media scanner, which Android asks for a camera's output file: it names the file itself. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Every call returns a Bundle with arg wrapped as a file URI under EXTRA_STREAM; method
         * and extras are ignored. The other overrides return null, 0 or true and store nothing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Takes a certificate photo: the camera writes the file the form names. */
    private static void addPhoto(CertificationUnFinishActivity form) throws Exception {
        form.findViewById(R.id.activity_add_image).performClick();
        form.mTakePhotoPopupWindow.getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        // The form names the camera's output file in EXTRA_OUTPUT. The test writes four bytes
        // there so a non-empty file exists before the result arrives.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        // The result Intent is empty, so the form must read the photo from the file it named, not
        // from extras.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }
}
