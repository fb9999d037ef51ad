// Stand-in for the data-transport upload JobService: each started job is finished through DispatchTask kind 15.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.imaging.dispatch.DispatchTask;

public class JobInfoSchedulerService extends JobService {
    /** Number of jobs started. */
    public static int j;

    @Override
    public boolean onStartJob(JobParameters params) {
        j++;
        new Handler(Looper.getMainLooper()).post(new DispatchTask(15, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
