/*
 * Static helpers that hand work to other apps through intents. One opens a mail chooser with a
 * preset feedback subject. The other opens a URL in whichever activity handles it.
 */
package com.pritario.nycsubwaymap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    /**
     * Send mail for feedback
     *
     * @param context
     */
    public static void sendFeedback(Context context) {
        String subject = "Delhi Metro Map Feedback";
        // ACTION_SENDTO with a mailto URI limits the matching activities to email apps.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + "feedback@mail.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(emailIntent, "Select Mail Client"));
    }


    /**
     * Open Market Url
     *
     * @param context
     * @param url
     */
    public static void openMarketUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // AppViewHolder passes each item's market_url here when any part of a row is tapped.
        context.startActivity(intent);
    }

}
