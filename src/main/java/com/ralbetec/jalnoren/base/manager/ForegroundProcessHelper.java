/*
 * Tracks which activity classes are currently created, started or resumed by listening to the
 * application's lifecycle callbacks. Each add and remove is mirrored into AppForegroundHelper. The
 * process counts as foreground while at least one class name is held, or before any activity event
 * has been seen.
 */
package com.ralbetec.jalnoren.base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 判断当前应用是否在前台
 */
public class ForegroundProcessHelper implements Application.ActivityLifecycleCallbacks{
    /**
     * Eagerly created singleton, shared across the whole process.
     */
    private static ForegroundProcessHelper INSTANCE = new ForegroundProcessHelper();
    public static ForegroundProcessHelper getInstance() {
        return INSTANCE;
    }
    /**
     * Holds class names, not instances. Two live activities of the same class count once, and
     * stopping either one removes the name.
     */
    private List<String> activityList = new ArrayList<>();

    private boolean hasInit = false;

    /**
     * Tracking starts only after this registration. Activities created earlier are never seen.
     */
    public void init(Application application){
        if(application==null)return;
        application.registerActivityLifecycleCallbacks(this);
    }

    private void addActivity(Activity activity){
        if(activity==null)return;
        // Marks that at least one event has arrived, which switches isProcessOnForeground from its
        // default to the real list.
        hasInit = true;
        try{
            String clsName = activity.getClass().getName();
            if(!activityList.contains(clsName)){
                activityList.add(clsName);
            }
            AppForegroundHelper.getInstance().addActivity(clsName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void removeActivity(Activity activity){
        if(activity==null)return;
        try{
            String clsName = activity.getClass().getName();
            activityList.remove(clsName);
            AppForegroundHelper.getInstance().removeActivity(clsName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns true while no activity has been seen yet.
     */
    public boolean isProcessOnForeground(){
        if(!hasInit)return true;
        return !(activityList.size()<=0);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        addActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        addActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        removeActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

}
