/*
 * Holds one row of the app list and fills it from an AppInfo: name, subtitle and call-to-action
 * text, plus two images fetched by URL through the Universal Image Loader singleton. Every
 * tappable view in the row uses this holder as its click listener. Each case opens the same
 * market_url through Utils.openMarketUrl, so the whole row acts as one link. Binding stores the
 * model in mAppInfo, which onClick reads later, so a tap uses whichever item was last bound to
 * this recycled holder.
 */
package viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritario.nycsubwaymap.R;
import com.pritario.nycsubwaymap.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import models.AppInfo;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context mContext;

    public TextView appNameTextView;
    public TextView appDescTextView;
    public TextView appCTATextView;
    public ImageView appImageView;
    public ImageView appLogoImageView;
    public int position;
    private AppInfo mAppInfo;

    /**
     * The adapter builds holders from AppViewHolder.class, so this public one-View constructor is
     * the one it calls. The views are looked up once here and reused on every bind.
     */
    public AppViewHolder(View itemView) {
        super(itemView);

        appNameTextView = itemView.findViewById(R.id.appNameTextView);
        appDescTextView = itemView.findViewById(R.id.appDescTextView);
        appImageView = itemView.findViewById(R.id.appImageImageView);
        appLogoImageView = itemView.findViewById(R.id.appIconImageView);
        appCTATextView = itemView.findViewById(R.id.appCTAButton);

    }

    public void bindToAppInfo(AppInfo appInfo, int position) {
        this.position = position;
        mAppInfo = appInfo;
        appNameTextView.setText(appInfo.app_name);
        appDescTextView.setText(appInfo.app_sub_title);
        // String.valueOf turns a missing cta_text into the text "null" rather than passing null to
        // setText.
        appCTATextView.setText(String.valueOf(appInfo.cta_text));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Clearing both images first keeps a recycled row from showing the previous item's
        // pictures while the new ones load.
        appImageView.setImageDrawable(null);
        appLogoImageView.setImageDrawable(null);
        imageLoader.displayImage(appInfo.getApp_image(), appImageView);
        imageLoader.displayImage(appInfo.getApp_logo(), appLogoImageView);

        appImageView.setOnClickListener(this);
        appDescTextView.setOnClickListener(this);
        appLogoImageView.setOnClickListener(this);
        appNameTextView.setOnClickListener(this);
        appCTATextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appImageImageView:
                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;
            case R.id.appIconImageView:
                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;
            case R.id.appNameTextView:
                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;
            case R.id.appDescTextView:
                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;
            case R.id.appCTAButton:
                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;
            default:
                break;
        }
    }
}
