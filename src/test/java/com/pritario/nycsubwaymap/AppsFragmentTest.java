package com.pritario.nycsubwaymap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import viewholders.AppViewHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppsFragmentTest {
    private MapActivity mActivity;

    private RecyclerView showApps() {
        mActivity = Robolectric.setupActivity(MapActivity.class);
        // Query posts its callbacks to the main looper, so without this idle the adapter would
        // still be empty when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) mActivity.findViewById(R.id.appsRecyclerView);
    }

    private AppViewHolder row(RecyclerView list, int position) {
        // This gives null for a position that is not laid out, and the caller then fails with a
        // NullPointerException.
        return (AppViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsEachAppAndHidesTheConnectionContainer() {
        RecyclerView list = showApps();
        // The two apps and their texts come from the JSON file that firebase.database names for
        // the test run.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Metro Route Planner", row(list, 0).appNameTextView.getText().toString());
        assertEquals("Plan trips across the metro network", row(list, 0).appDescTextView.getText().toString());
        assertEquals("Get it", row(list, 1).appCTATextView.getText().toString());
        // Both containers are expected to be hidden once the rows have arrived.
        assertEquals(View.GONE, mActivity.findViewById(R.id.connectionContainer).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.noInternetLL).getVisibility());
    }

    private RecyclerView recreate(Fragment apps) {
        // Detaching and re-attaching with commitNow destroys the fragment's view and builds a new
        // one synchronously, so the list returned below belongs to the new view.
        apps.getFragmentManager().beginTransaction().detach(apps).commitNow();
        apps.getFragmentManager().beginTransaction().attach(apps).commitNow();
        return apps.getView().findViewById(R.id.appsRecyclerView);
    }

    @Test
    public void aNewViewListsTheAppsAndTheOldOneStopsListening() {
        showApps();
        Fragment apps = mActivity.getSupportFragmentManager().getFragments().get(1);
        // This view goes before its rows arrive.
        RecyclerView old = recreate(apps);
        // The second re-creation replaces the first new view before any posted callback has run.
        recreate(apps);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty old adapter shows that the listener registered for the old view was removed in
        // time, because Query's posted Runnable delivers only to a listener that is still in its
        // set.
        assertEquals(0, old.getAdapter().getItemCount());
        assertEquals(View.GONE, apps.getView().findViewById(R.id.connectionContainer).getVisibility());
    }

    @Test
    public void connectionContainerStaysWhenThePathHasNoApps() throws Exception {
        // The old value is saved so that the other tests get their normal data back.
        String database = System.getProperty("firebase.database");
        File empty = File.createTempFile("empty", ".json");
        empty.deleteOnExit();
        // "android" maps to an object with no keys, so DataSnapshot.children() gives no rows.
        Files.write(empty.toPath(), "{\"android\": {}}".getBytes("UTF-8"));
        System.setProperty("firebase.database", empty.getPath());
        RecyclerView list = showApps();
        // Restoring the property here is only safe because showApps has already idled, and
        // readRoot reads the file anew at every event.
        System.setProperty("firebase.database", database);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.connectionContainer).getVisibility());
    }

    @Test
    public void eachViewOfARowOpensItsMarketUrl() {
        AppViewHolder holder = row(showApps(), 1);
        View[] views = {holder.appImageView, holder.appLogoImageView, holder.appNameTextView,
                holder.appDescTextView, holder.appCTATextView};
        for (View view : views) {
            view.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=com.example.bustimes", intent.getDataString());
        }
    }
}
