/*
 * Runs on the Timer's background thread. It stores the call's elapsed milliseconds in a shared
 * field and posts message 1 to the call's handler, which then acts on it on its own thread.
 */
package com.st.stunningfakegirls;

import java.util.TimerTask;

class CallTimerTask extends TimerTask {

    final AnswerCallListener owner;

    final long startTime;

    CallTimerTask(AnswerCallListener owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        this.owner.call.elapsedTime = System.currentTimeMillis() - this.startTime;
        this.owner.call.timerHandler.obtainMessage(1).sendToTarget();
    }
}
