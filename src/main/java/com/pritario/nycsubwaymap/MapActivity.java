/*
 * Builds the app's main screen: a two-page swipeable pager whose first page is MapFragment and
 * whose second is an AppsFragment set up through a Bundle of arguments, plus an options menu whose
 * feedback item calls Utils.sendFeedback. onCreate has to initialise the ImageLoader singleton
 * before setContentView and initViewPager, because the pages may bind image rows as soon as they
 * are created.
 */
package com.pritario.nycsubwaymap;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Page 0 is the map, page 1 the list of more apps.
 */
public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppViewHolder displays images, which throws until the loader is initialised.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        setContentView(R.layout.activity_map);
        initViewPager();
    }

    private void initViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // FragmentPagerAdapter keeps the fragments it has made in the fragment manager and calls
        // getItem only for a page that has none yet, so each page's arguments have to be set here.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 gets the apps page; since getCount is 2, that is
                // only position 1.
                if (position == 0) {
                    return new MapFragment();
                }
                // The no-apps test writes a file whose only key is "android", so the APP_TYPE
                // value chosen here has to match the top key in the database content.
                Bundle bundle = new Bundle();
                bundle.putString(AppsFragment.APP_TYPE, "android");
                bundle.putString(AppsFragment.APP_NAME, BuildConfig.FLAVOR);
                bundle.putString(AppsFragment.APP_LIST, "app_list");
                return AppsFragment.newInstance(bundle);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.page_map : R.string.page_apps);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_feedback) {
            Utils.sendFeedback(this);
            // Returning true consumes the click, and all other items go to the default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
