package random;

import android.os.CountDownTimer;
import android.view.View;

import com.x.cat.huaymalay.menu.random.RandomActivity;

import java.util.Locale;
import java.util.Random;

/**
 * Rolls a two-digit random number into the screen's text_view_1 on every tick; when it ends, the
 * last number stays and the button comes back.
 */
public final class RandomCountdownTimer extends CountDownTimer {
    public final RandomActivity activity;
    public final Random random = new Random();

    public RandomCountdownTimer(long millis, RandomActivity activity) {
        // The timer ticks every 10 ms. CountDownTimer skips ticks when the main thread is busy.
        super(millis, 10L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        showNumber();
    }

    @Override
    public void onFinish() {
        showNumber();
        activity.getButton().setVisibility(View.VISIBLE);
    }

    private void showNumber() {
        // "%02d" pads to two digits, so 7 shows as "07"; numbers run from 00 to 99.
        activity.textView.setText(String.format(Locale.US, "%02d", random.nextInt(100)));
    }
}
