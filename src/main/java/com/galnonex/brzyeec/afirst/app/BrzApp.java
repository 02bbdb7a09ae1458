package com.galnonex.brzyeec.afirst.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AppOpenAdManager;

/**
 * The application: holds the app-wide state that the screens share and starts what nothing else
 * starts.
 */
public class BrzApp extends Application {

    public static BrzApp instance;
    public static Context appContext;
    public static List pendingList = new ArrayList();
    public static ArrayList<String> listeners = new ArrayList<>();
    public static AppOpenAdManager adManager;
    public static String trustMode = "TRUST_AD_ONLY";
    public static boolean enabled;
    public static int launchTag = -1;
    public static Activity adSource;
    public static Activity currentActivity;
    public static Activity lastAppActivity;
    public static List<Activity> activityStack = new ArrayList<>();
    public static HashMap<String, Object> extraParams = new HashMap<>();
    public static boolean windowFocused;
    public static boolean configured;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
    }
}
