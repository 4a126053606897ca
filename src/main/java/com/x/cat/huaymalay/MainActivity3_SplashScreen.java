package com.x.cat.huaymalay;

import android.os.Bundle;

import base.BaseActivity;

import app.ui.SplashTimer;

public final class MainActivity3_SplashScreen extends BaseActivity {
    public SplashTimer splashTimer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_activity3_loading_data);

        // Cancels a leftover timer before creating a new one, so only one splash timer runs.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        splashTimer = new SplashTimer(this);
        splashTimer.start();
    }

    @Override
    public final void onDestroy() {
        // A closed or recreated splash must not open the next screen; a recreated one starts anew.
        splashTimer.cancel();
        super.onDestroy();
    }

}
