// Stand-in for the component runtime's Clock: a timer on the main looper that raises Timer every
// interval while it is enabled.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * Raises Timer every TimerInterval milliseconds while TimerEnabled is true. Unless TimerAlwaysFires
 * is set, a tick is skipped while another screen is in front.
 */
public final class Clock implements Component, Runnable {
    private final Form form;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 1000;
    private boolean alwaysFires = true;
    /**
     * Starts false, so this stub's timer stays off until TimerEnabled(true) is called; App
     * Inventor's Clock starts enabled.
     */
    private boolean enabled;

    public Clock(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void TimerInterval(int interval) {
        this.interval = interval;
        if (enabled) {
            TimerEnabled(true);
        }
    }

    public void TimerAlwaysFires(boolean always) {
        alwaysFires = always;
    }

    /**
     * Enabling starts a full interval from now, also when the timer was already running.
     */
    public void TimerEnabled(boolean enabled) {
        this.enabled = enabled;
        handler.removeCallbacks(this);
        if (enabled) {
            handler.postDelayed(this, interval);
        }
    }

    @Override
    public void run() {
        handler.postDelayed(this, interval);
        if (alwaysFires || Form.getActiveForm() == form) {
            Timer();
        }
    }

    public void Timer() {
        EventDispatcher.dispatchEvent(this, "Timer");
    }
}
