/*
 * Holds the state the SDK's adapters share, built on the application context so it does not depend
 * on any one activity. The constructor creates the ad log and the fetcher, then registers the
 * activity tracker with the application so it hears about activities from then on. It then
 * schedules the location job to repeat at the shortest period the platform allows. The tracker's
 * current activity is null whenever no tracked activity is resumed.
 */
package com.adivery.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.adivery.data.location.LocationJobService;

/**
 * What the SDK shares with its adapters: the application, the ad server's address (a setting of
 * the host), the ad-request log, the ad fetcher, the impression caps and the activity in front.
 * Building it schedules the periodic location job.
 */
public final class SdkContext {
    public final Context context;
    public final String serverUrl;
    public final AdLog adLog;
    public final AdFetcher adFetcher;
    public final ImpressionCapManager impressionCapManager = new ImpressionCapManager();
    public final ActivityTracker activityTracker = new ActivityTracker();

    public SdkContext(Context context, String serverUrl) {
        // Taking the application context keeps no activity alive, and it is what the Application
        // cast below relies on.
        this.context = context.getApplicationContext();
        this.serverUrl = serverUrl;
        this.adLog = new AdLog(this.context);
        // The fetcher gets the same server address that the auction client reads from serverUrl.
        this.adFetcher = new AdFetcher(serverUrl);
        ((Application) this.context).registerActivityLifecycleCallbacks(activityTracker);
        ((JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(new JobInfo.Builder(LocationJobService.JOB_ID,
                new ComponentName(this.context, LocationJobService.class)).setPeriodic(JobInfo.getMinPeriodMillis()).build());
    }

    public Context getContext() {
        return context;
    }

    public AdLog getAdLog() {
        return adLog;
    }

    public AdFetcher getAdFetcher() {
        return adFetcher;
    }

    public ImpressionCapManager getImpressionCapManager() {
        return impressionCapManager;
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /**
     * Keeps the activity that is resumed, if any.
     */
    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public volatile Activity currentActivity;

        public Activity getCurrentActivity() {
            return currentActivity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the current activity, so the activity resumed last wins.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // A pause clears the field only for the current activity. If activity B resumes before
            // A's pause arrives, A's pause leaves B in place.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        /**
         * The other lifecycle events leave the tracked activity unchanged.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
