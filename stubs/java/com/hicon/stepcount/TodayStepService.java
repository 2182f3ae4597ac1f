// Stand-in for the step-counter module's TodayStepService (com.hicon.stepcount): a device. There is no
// step sensor here, so the service reports the count the host sets in the system property
// "sport.steps" (default 0), read on every call so the host can raise it while a run goes on.
package com.hicon.stepcount;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TodayStepService extends Service {

    /** System property holding today's step count. */
    public static final String STEPS_PROPERTY = "sport.steps";

    private final IStepCountInterface.Stub binder = new IStepCountInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return Integer.getInteger(STEPS_PROPERTY, 0);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
