package com.raltalor.cloud.android;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ZoomButtonsController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowZoomButtonsController;

/**
 * Robolectric's ShadowZoomButtonsController skips the real constructor, so the real
 * setZoomInEnabled() etc. hit a null mControls. osmdroid 5.x MapView calls them; make them no-ops.
 */
@Implements(ZoomButtonsController.class)
public class SafeZoomButtonsControllerShadow extends ShadowZoomButtonsController {
    private boolean visible;
    @Implementation protected void setZoomInEnabled(boolean enabled) {}
    @Implementation protected void setZoomOutEnabled(boolean enabled) {}
    @Implementation protected void setVisible(boolean v) { visible = v; }
    @Implementation protected boolean isVisible() { return visible; }
    @Implementation protected boolean onTouch(View v, MotionEvent e) { return false; }
}
