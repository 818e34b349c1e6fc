/*
 * Starts MapActivity and finishes at once, so it shows no screen of its own and back navigation
 * does not return to it.
 */
package com.pritario.nycsubwaymap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startMapApp();
        finish();
    }

    private void startMapApp() {
        Intent intent = new Intent(this, MapActivity.class);
        startActivity(intent);
    }
}
