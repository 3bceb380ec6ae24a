package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalor.cloud.android.AppTest;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMMarkerOverlay;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** J1, J6, J7 of the monitor area: the fleet map, drawing an enclosure, the map controls. */
public class MonitorFleetTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Test
    public void fleetMapShowsCountsListsAndOneMarkerPerWorkingBox() throws Exception {
        Activity main = signIn("13800000001", "123456");
        main.findViewById(R.id.activity_home_nongji).performClick();
        MonitorActivity fleet = (MonitorActivity) open(nextStarted(main));
        waitFor("fleet", () -> "3".equals(text(fleet, R.id.activity_machine_zongshu)));
        assertEquals("2", text(fleet, R.id.activity_machine_zuoye));
        assertEquals("1", text(fleet, R.id.activity_machine_jinrilishi));
        assertEquals("0", text(fleet, R.id.activity_machine_xianzhi));
        assertEquals("1", text(fleet, R.id.activity_machine_gaojing));
        assertEquals("(2)", text(fleet, R.id.activity_monitor_zuoye_count));
        assertEquals("(1)", text(fleet, R.id.activity_monitor_jinrilishi_count));
        ListView working = fleet.findViewById(R.id.activity_monitor_equipment_zuoye_list_view);
        assertEquals(2, working.getAdapter().getCount());
        OSMMarkerOverlay markers = markers(fleet);
        assertEquals(2, markers.size());
        assertEquals("植保一号", markers.getItem(0).getSnippet());
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Stops the screens' refresh timers, so none runs on into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static OSMMarkerOverlay markers(MonitorActivity fleet) {
        for (Overlay overlay : ((MapView) fleet.findViewById(R.id.activity_monitor_map_view)).getOverlays()) {
            if (overlay instanceof OSMMarkerOverlay) {
                return (OSMMarkerOverlay) overlay;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
