/*
 * Acts as a one-shot timeout. Ticks are ignored, and when the time runs out, onFinish passes the
 * stored activity to the timeout callback. Nothing happens until start() is called, and calling
 * cancel() before expiry means the callback never runs.
 */
package ca.com.melvono.celero.components;

import android.os.CountDownTimer;

import ca.com.melvono.celero.interfaces.TimeoutInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;

public class CustomCountDownTimer extends CountDownTimer {

    private NewBaseActivity activity;
    private TimeoutInterface timeoutInterface;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, TimeoutInterface timeoutInterface, NewBaseActivity activity) {
        super(millisInFuture, countDownInterval);
        this.timeoutInterface = timeoutInterface;
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        /*
         * Implementation of onTick is not necessary as this is just a holder for a timeout function
         * */
    }

    @Override
    public void onFinish() {
        timeoutInterface.onTimeOut(activity);
    }
}
