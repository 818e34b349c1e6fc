/*
 * A Robolectric run with no assertions. It launches HomeActivity, passes the intent HomeActivity
 * starts to MapActivity, waits for the map image through MapActivityTest.loadedMap, and prints the
 * map size and each app row. It fails only if a step throws.
 */
package com.pritario.nycsubwaymap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import viewholders.AppViewHolder;

/** Starts the app under Robolectric and prints its pages: mvn test -Dtest=StartApp (no test). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = shadowOf(Robolectric.setupActivity(HomeActivity.class)).getNextStartedActivity();
        // Building the activity with the captured intent reproduces the launch HomeActivity makes,
        // whereas setupActivity would use a default intent.
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        SubsamplingScaleImageView map = MapActivityTest.loadedMap(activity);
        System.out.println(activity.getLocalClassName() + ", map " + map.getSWidth() + "x" + map.getSHeight());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.appsRecyclerView);
        // Rows exist only if the main looper has run the posted database callbacks, which happens
        // in loadedMap's polling when it has to wait. Only laid-out children are visited, so the
        // h2000dp qualifier keeps every row on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            AppViewHolder row = (AppViewHolder) list.getChildViewHolder(list.getChildAt(i));
            System.out.println(row.appNameTextView.getText() + " | " + row.appDescTextView.getText()
                    + " | " + row.appCTATextView.getText() + " | image " + (row.appImageView.getDrawable() != null));
        }
    }
}
