/*
 * Shows a list of app entries read from Firebase Realtime Database, under a path built from three
 * fragment arguments, with a connection placeholder visible until data arrives. When the view is
 * created, the views are looked up first, then the arguments are read, then the query and adapter
 * are built. That order matters because getApps needs both mRecyclerView and the three path
 * strings. The adapter calls back for each row it binds, and the first bind hides the connection
 * container through the mLoadingData flag. When the view is destroyed, the adapter is cleaned up
 * and the flag is reset, so a recreated view shows the placeholder again.
 */
package com.pritario.nycsubwaymap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import models.AppInfo;

import viewholders.AppViewHolder;

public class AppsFragment extends Fragment {
    /**
     * Argument keys; each value becomes one segment of the database path, in the order type, name,
     * list.
     */
    public static final String APP_NAME = "app_name";
    public static final String APP_TYPE = "app_type";
    public static final String APP_LIST = "app_list";

    /**
     * Stays true until the first row is bound, so the connection container is hidden once per view.
     */
    boolean mLoadingData = true;

    private RecyclerView mRecyclerView;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private LinearLayoutManager mLinearLayoutManager;
    private DatabaseReference mDatabase;
    private FirebaseRecyclerAdapter<AppInfo, AppViewHolder> mAdapter;

    private String mAppType;
    private String mAppName;
    private String mAppList;

    /**
     * The bundle should carry strings under APP_TYPE, APP_NAME and APP_LIST, since getApps uses
     * them as child keys of the query path.
     */
    public static AppsFragment newInstance(Bundle bundle) {
        AppsFragment fragment = new AppsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initBundleData();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter listening to the query once its views are gone; resetting mLoadingData
        // lets the next view hide its own placeholder on its first bind.
        mAdapter.cleanup();
        mLoadingData = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Get Data
     */
    private void getData() {
        getApps();
    }

    /**
     * Initialise bundle data
     */

    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAppType = bundle.getString(APP_TYPE);
            mAppName = bundle.getString(APP_NAME);
            mAppList = bundle.getString(APP_LIST);
        }
    }

    /**
     * init views
     */
    private void initViews() {
        initRecyclerView();
        initNoInternetView();
    }

    /**
     * ini recycler view
     */
    private void initRecyclerView() {
        mRecyclerView = getView().findViewById(R.id.appsRecyclerView);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * init no internet view
     */

    private void initNoInternetView() {
        View view = getView();
        mConnectionContainer = view.findViewById(R.id.connectionContainer);
        mNoInternetLL = view.findViewById(R.id.noInternetLL);
        // The no-internet layout starts hidden, so only the connection container shows while
        // loading.
        mNoInternetLL.setVisibility(View.GONE);
    }

    /**
     * Get Apps
     */
    private void getApps() {

        // The path is root/type/name/list; for example, arguments "a", "b" and "c" query the node
        // at a/b/c, and each child under it becomes one AppInfo row.
        Query query = FirebaseDatabase.getInstance().getReference()
                .child(mAppType)
                .child(mAppName).child(mAppList);

        mAdapter = new FirebaseRecyclerAdapter<AppInfo, AppViewHolder>(AppInfo.class, R.layout.list_item_app,
                AppViewHolder.class, query) {

            @Override
            protected void populateViewHolder(AppViewHolder viewHolder, AppInfo model, int position) {
                // Only the first bound row hides the placeholder; later binds see the flag already
                // false and skip the call.
                if (mLoadingData) {
                    onFirstItemLoaded();
                }

                viewHolder.bindToAppInfo(model, position);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    private void onFirstItemLoaded() {

        mLoadingData = false;

        // First item has been loaded so we can hide the connection container
        mConnectionContainer.setVisibility(View.GONE);
    }

}
