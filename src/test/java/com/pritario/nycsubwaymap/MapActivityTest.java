/*
 * Robolectric tests for starting the app and for the map page. HomeActivity is expected to hand
 * off to MapActivity and finish, the map's asset image to load with zoom enabled, and the feedback
 * menu item to send a mail intent wrapped in a chooser. loadedMap is shared with StartApp so that
 * both wait for the image in the same way.
 */
package com.pritario.nycsubwaymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void homeStartsMapActivityAndFinishes() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** The map decodes its image on a background thread. */
    static SubsamplingScaleImageView loadedMap(MapActivity activity) throws InterruptedException {
        SubsamplingScaleImageView map = (SubsamplingScaleImageView) activity.findViewById(R.id.imageView);
        // The loop polls at most 100 times, 50 ms apart, so for about 5 seconds, and idles the
        // main looper each time so the decoded image that was posted back can be applied. If the
        // image never loads, the map is returned with width 0 and the caller's assertion fails.
        for (int i = 0; i < 100 && map.getSWidth() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return map;
    }

    @Test
    public void mapPageLoadsTheAssetImage() throws Exception {
        SubsamplingScaleImageView map = loadedMap(Robolectric.setupActivity(MapActivity.class));
        // getSWidth reports the width of the source image, not of the view, so it stays 0 until
        // decoding finishes.
        assertEquals(512, map.getSWidth());
        assertTrue(map.isZoomEnabled());
    }

    @Test
    public void feedbackItemSendsMailThroughAChooser() {
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as EXTRA_INTENT, which is how
        // Intent.createChooser packs it.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Delhi Metro Map Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
