/*
 * Holds the splash screen for two seconds, with ticks every 500 ms that do nothing. It then starts
 * MainActivity with FLAG_ACTIVITY_NEW_TASK and finishes the splash activity, so it is not kept in
 * the back stack.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.x.cat.huaymalay.MainActivity;
import com.x.cat.huaymalay.MainActivity3_SplashScreen;

import java.util.Objects;

public final class SplashTimer extends CountDownTimer {
  public final MainActivity3_SplashScreen splashScreen;

  public SplashTimer(final MainActivity3_SplashScreen splashScreen) {
    super(2000L, 500L);
    this.splashScreen = splashScreen;
  }

  @Override
  public void onTick(long ms) {
  }

  @Override
  public void onFinish() {
    MainActivity3_SplashScreen activity = splashScreen;
    Objects.requireNonNull(splashScreen);
    Intent intent = new Intent(activity, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    activity.startActivity(intent);
    splashScreen.finish();
  }
}
