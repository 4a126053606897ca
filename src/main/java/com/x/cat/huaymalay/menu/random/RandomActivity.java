/*
 * Screen with one button, a text view and a layout. onCreate binds the three views, attaches an
 * ActionClickListener built from this activity and 2 to the button, and loads the banner ad.
 */
package com.x.cat.huaymalay.menu.random;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import app.ui.ActionClickListener;

public final class RandomActivity extends BaseActivity {

    public boolean adsInitialized;

    public AdView adView;
    public ConstraintLayout layout;
    public Button button;
    public TextView textView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_random);

        button = findViewById(R.id.button_1);
        textView = findViewById(R.id.text_view_1);
        layout = findViewById(R.id.layout_1);

        getButton().setOnClickListener(new ActionClickListener(this, 2));

        // adsInitialized is set after the first load, so this instance does not request the ad
        // again.
        if (!adsInitialized) {
            adView = findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        adsInitialized = true;
    }

    public Button getButton() {
        return button;
    }
}
