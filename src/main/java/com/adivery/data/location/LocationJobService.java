/*
 * Runs as an Android JobService: when the job starts and coarse location permission is granted, it
 * passes the system LocationManager and this service to AdFuture.runAsync inside a BoundLambda.
 */
package com.adivery.data.location;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.adivery.sdk.AdFuture;

import di.core.BoundLambda;

public final class LocationJobService extends JobService {
    public static final int JOB_ID = 0;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        LocationManager locationManager = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Without coarse location permission, the job ends at once and
        // reports no work still running.
        if (getApplication().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Returning true tells the system that work goes on after this method returns, so the job
        // stays active until it is finished or stopped.
        AdFuture.runAsync(new BoundLambda(locationManager, 17, this));
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule the job when it is stopped before
        // finishing.
        return true;
    }
}
