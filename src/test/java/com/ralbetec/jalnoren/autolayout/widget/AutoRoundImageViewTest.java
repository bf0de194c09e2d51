/*
 * Inflates the rounded image view from a test layout, lays it out at 100 by 80 pixels, and checks
 * that it clips to its outline. The outline's corner radius must equal the layout's round value in
 * design units times AutoLayout's unit size.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.AutoLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoRoundImageViewTest {

    @Test
    public void roundAllClipsToARoundedOutline() {
        AutoRoundImageView view = (AutoRoundImageView) LayoutInflater.from(App.get())
                .inflate(R.layout.auto_round_image_view, null);
        // Exact measure specs followed by layout give the view real bounds before its outline is
        // read.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 80);
        assertTrue(view.getClipToOutline());
        Outline outline = new Outline();
        // The provider fills the Outline passed in; the radius is then compared against the scaled
        // value with a tolerance of 0.001.
        view.getOutlineProvider().getOutline(view, outline);
        // round_all 10 design units, auto_scale_all 2
        assertEquals(20 * AutoLayout.getUnitSize(), outline.getRadius(), 0.001f);
    }
}
