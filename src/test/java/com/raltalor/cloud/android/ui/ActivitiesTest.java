/*
 * Opens every activity in the manifest once and fails if any of them throws, on the test thread or
 * on any other. The test signs in twice, first as a non-pilot seed user and then as the pilot.
 * Each screen is opened under the user who can reach it, with the intent extras its callers would
 * pass. These extras are built by extras() from the stub server's seed records, parsed with Gson
 * into the app's model classes. Each screen is built, left until the HTTP client has no running
 * calls, then destroyed, and the screens it started are discarded.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.stub.OrdersApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every activity of the manifest opens, with the extras its callers pass, and takes its first replies. */
public class ActivitiesTest extends AppTest {

    /** Screens only a pilot reaches (the tasks tab, a task's codes and tracks, the pilot's team). */
    private static final List<String> PILOT_SCREENS = Arrays.asList("OrderTaskDetail0Activity",
            "OrderTaskDetail1Activity", "OrderTaskDetailQrActivity", "BandTaskLinesActivity",
            "BandTaskLinesTodayActivity", "TaskMonitorHistoryActivity", "UserSelectQrActivity",
            "FlyerOraActivity", "JoinTeamActivity");

    @Test
    public void everyRegisteredActivityOpensWithItsCallersExtras() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // registered and names share an index: names.get(i) is the simple name of registered[i].
        ActivityInfo[] registered = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> names = new ArrayList<>();
        for (ActivityInfo info : registered) {
            names.add(info.name.substring(info.name.lastIndexOf('.') + 1));
        }
        // The list is synchronized because the default handler may run on background threads while
        // the test thread also adds to it.
        List<String> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(thread + ": " + e));
        try {
            for (String phone : new String[] {"13800000001", "13800000003"}) {
                signIn(phone, "123456");
                Map<String, Object[]> extras = extras(PreferencesUtil.getUserInfoBean());
                // Every extras key must name a registered activity, so a misspelt key fails here
                // instead of going unused.
                assertTrue(extras.keySet() + " registered", names.containsAll(extras.keySet()));
                for (int i = 0; i < registered.length; i++) {
                    String name = names.get(i);
                    // A pilot screen is opened only for 13800000003 and every other screen only
                    // for 13800000001. For JoinTeamActivity: pilot gives true == true, so it
                    // opens; non-pilot gives true == false, so it is skipped. Each activity
                    // therefore opens exactly once.
                    if (PILOT_SCREENS.contains(name) == phone.equals("13800000003")) {
                        try {
                            // Screens that take no extras get null from the map, and intent() then
                            // builds a plain intent.
                            open(Class.forName(registered[i].name).asSubclass(Activity.class), extras.get(name));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            crashes.add(name + ": " + e);
                        }
                    }
                }
            }
        } finally {
            // The previous handler is restored even on failure, so later tests see their own.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list puts every crash message into the failure text.
        assertEquals(new ArrayList<String>(), crashes);
    }

    /** The extras each screen's callers pass it (screens that need none are left out). */
    private Map<String, Object[]> extras(UserInfo user) {
        // The plots of order PO2008 are shared by most screens that take a plotList.
        ArrayList<LandInfo> plots = plots("PO2008");
        GeoPoint a0001 = new GeoPoint(40.131, 116.652);
        GeoPoint n0001 = new GeoPoint(40.12, 116.64);
        Map<String, Object[]> extras = new HashMap<>();
        for (String screen : new String[] {"AddressActivity", "NickNameActivity", "PersonalInfoActivity",
                "CertificationFinishActivity"}) {
            extras.put(screen, new Object[] {"userInfo", user});
        }
        extras.put("CertificationUnFinishActivity", new Object[] {"rolecode", user.getRolecode()});
        extras.put("ManageEquipActivity", new Object[] {"rolecode", user.getRolecode()});
        extras.put("ManageEquipConFlyerActivity", new Object[] {"boxId", "1"});
        extras.put("ManageEquipConMachineActivity", new Object[] {"boxId", "1"});
        extras.put("MonitorDetailActivity", new Object[] {"BoxNum", "A0001", "boxPoint", a0001});
        extras.put("MonitorDetailActivityMachine", new Object[] {"BoxNum", "N0001", "boxPoint", n0001});
        extras.put("MonitorIdelDetailActivity", new Object[] {"BoxNum", "A0002"});
        extras.put("MonitorIdelDetailActivityMachine", new Object[] {"BoxNum", "N0001"});
        extras.put("MonitorDetailActivityOrder", new Object[] {"BoxNum", "A0001", "plotList", plots, "boxPoint", a0001});
        extras.put("MonitorDetailActivityMachineOrder", new Object[] {"BoxNum", "N0001", "plotList", plots, "boxPoint", n0001});
        extras.put("MonitorOrderActivity", new Object[] {"plantOrderId", "PO2008", "plotList", plots});
        extras.put("MonitorHistoryItemActivity", new Object[] {"monitorUavHistoryAirLineInfo", flight("FL05"), "plotList", plots});
        extras.put("MonitorHistoryItemActivityMachine", new Object[] {"monitorUavHistoryAirLineInfo", flight("FL07"), "plotList", plots});
        extras.put("MonitorHistoryItemControlActivity", new Object[] {"monitorUavHistoryAirLineInfo", flight("FL01")});
        extras.put("MonitorHistoryItemControlActivityMachine", new Object[] {"monitorUavHistoryAirLineInfo", flight("FL04")});
        extras.put("TaskFlyerMonitorHistoryActivity", new Object[] {"plantOrderId", "PO2008", "plotList", plots});
        extras.put("TaskMonitorHistoryActivity", new Object[] {"plantOrderId", "PO2006", "plotList", plots("PO2006")});
        // The first news record of the stub gives the title and URL that news screens are opened
        // with.
        JsonElement news = server.records("news").get(0);
        for (String screen : new String[] {"NewsDetailActivity", "PushNewsActivity"}) {
            extras.put(screen, new Object[] {"htmlTitle", text(news, "title"), "htmlUrl", text(news, "detailUrl")});
        }
        for (String screen : new String[] {"QrDetailActivity", "ScanDetailActivity", "UserScanDetailActivity"}) {
            extras.put(screen, new Object[] {"htmlUrl", "QR-PESTICIDE-2007-0001", "isUrl", "false"});
        }
        // Each pair maps an order-detail screen to the seed order it shows.
        String[][] details = {{"OrderDetail0Activity", "PO1001"}, {"OrderDetail1Activity", "PO2001"},
                {"OrderDetail2Activity", "PO2002"}, {"OrderDetail3Activity", "PO2008"},
                {"OrderDetail4Activity", "PO2007"}, {"OrderTaskDetail0Activity", "PO2006"},
                {"OrderTaskDetail1Activity", "PO2005"}};
        for (String[] detail : details) {
            extras.put(detail[0], new Object[] {"orderBaseInfo", order(detail[1])});
        }
        for (String screen : new String[] {"OrderDetailComplaintActivity", "OrderDetailEvaluationActivity",
                "OrderTaskDetailViewQrActivity"}) {
            extras.put(screen, new Object[] {"plantOrderId", "PO2007"});
        }
        extras.put("OrderDetailSendTaskActivity", new Object[] {"plantOrderId", "PO2002"});
        extras.put("OrderDetailViewFormulationActivity", new Object[] {"plantOrderNum", text(OrdersApi.order(server, "PO1001"),
                "plantOrderNum"), "formulationTake", "飞防队提药"});
        extras.put("OrderDetailViewDoseActivity", new Object[] {"plantOrderNum", text(OrdersApi.order(server, "PO2006"),
                "plantOrderNum"), "isViewPhone", "0", "formulationTake", "飞防队提药"});
        extras.put("OrderDetailViewLandsActivity", new Object[] {"plotList", plots});
        extras.put("OrderTaskDetailQrActivity", new Object[] {"isQrCode", "1", "plantOrderId", "PO2005"});
        extras.put("BandTaskLinesActivity", new Object[] {"plantOrderId", "PO2005"});
        extras.put("BandTaskLinesTodayActivity", new Object[] {"plantOrderId", "PO2005"});
        // Only for rolecode "1": OrderDetail3Activity is run first, so its loaded flyerUavInfoList
        // can be passed to the three screens that take it.
        if (user.getRolecode().equals("1")) {
            OrderDetail3Activity running = launch(OrderDetail3Activity.class, intent(OrderDetail3Activity.class,
                    extras.get("OrderDetail3Activity")));
            // The field stays null until the order's reply has been handled.
            waitFor("flyers and UAVs of the order", () -> running.flyerUavInfoList != null);
            extras.put("OrderDetailViewTaskActivity", new Object[] {"plantOrderId", "PO2008", "isTJSQ", "1",
                    "flyerUavInfoList", running.flyerUavInfoList, "plotList", plots});
            extras.put("OrderDetailTaskAddFlyerActivity", new Object[] {"plantOrderId", "PO2008", "FlyerUavInfoList", running.flyerUavInfoList});
            extras.put("OrderDetailTaskAddUavActivity", new Object[] {"plantOrderId", "PO2008", "FlyerUavInfoList", running.flyerUavInfoList});
        }
        return extras;
    }

    /**
     * Create, start, resume; the main looper runs until the first requests are answered; then
     * away. The screens it starts are not followed.
     */
    private static void open(Class<? extends Activity> type, Object[] extras) {
        // This is not AppTest's open: the controller is not recorded in AppTest's list, so it is
        // closed below instead of after the test.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent(type, extras)).setup();
        // Polling the OkHttp dispatcher ensures the screen's first requests have finished before
        // it is torn down.
        waitFor("first replies of " + type.getSimpleName(),
                () -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // One more idle runs the callbacks those replies posted to the main looper.
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();
        // Started intents are drained so the next screen's checks do not see this one's;
        // nextStarted also skips system requests.
        while (nextStarted(screen.get()) != null) {
            continue;
        }
    }

    private static Intent intent(Class<?> type, Object[] extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // extras alternates key and value. Every value must be Serializable, or the cast throws.
        for (int i = 0; extras != null && i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        return intent;
    }

    private OrderBaseInfo order(String plantOrderId) {
        // The seed order's JSON object maps directly onto OrderBaseInfo.
        return new Gson().fromJson(OrdersApi.order(server, plantOrderId), OrderBaseInfo.class);
    }

    private ArrayList<LandInfo> plots(String plantOrderId) {
        // A TypeToken keeps the element type, so Gson builds LandInfo items and not maps.
        return new Gson().fromJson(OrdersApi.order(server, plantOrderId).get("plotList"),
                new TypeToken<ArrayList<LandInfo>>() { }.getType());
    }

    private MonitorUavHistoryAirLineInfo flight(String id) {
        return new Gson().fromJson(OrdersApi.flight(server, id), MonitorUavHistoryAirLineInfo.class);
    }

    private static String text(JsonElement record, String field) {
        // The field is read as a string, even where the record holds it in another JSON type.
        return record.getAsJsonObject().get(field).getAsString();
    }
}
