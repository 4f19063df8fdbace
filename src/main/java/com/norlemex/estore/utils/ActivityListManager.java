package com.norlemex.estore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities of the app, oldest first.
 */
public class ActivityListManager {
    private final List<Activity> mActivities = new ArrayList<>();

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public int getListSize() {
        return mActivities.size();
    }

    /**
     * Finishes every open activity.
     */
    public void removeAll() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
