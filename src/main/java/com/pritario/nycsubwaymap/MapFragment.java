/*
 * Displays one zoomable image loaded from the app's assets. It uses SubsamplingScaleImageView,
 * which decodes a large image in tiles at the current zoom rather than loading it whole. The image
 * is set in onViewCreated because getView() only returns the inflated layout after onCreateView
 * has finished.
 */
package com.pritario.nycsubwaymap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class MapFragment extends Fragment {

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_map, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initialiseImage();
	}


	private void initialiseImage() {
		SubsamplingScaleImageView sImgView = getView().findViewById(R.id.imageView);
		sImgView.setImage(ImageSource.asset("image.png"));
	}
}
