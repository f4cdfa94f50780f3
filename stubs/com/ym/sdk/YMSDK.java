/*
 * Stand-in for the YM ad/analytics SDK, which is not rebuilt here. It reads the variant's settings
 * from the manifest's meta-data, keeps the server status (ydk, "" as no server answers here) and
 * logs the events it is given.
 */
package com.ym.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ym.sdk.utils.LogUtil;

import java.util.Arrays;

public class YMSDK {
    private static final String TAG = "YMSDK";
    private static final YMSDK INSTANCE = new YMSDK();

    public static Context mainappref;
    public static String ydk = "";

    public static YMSDK getInstance() {
        return INSTANCE;
    }

    public static String getParams(String name) {
        try {
            Bundle metaData = mainappref.getPackageManager()
                    .getApplicationInfo(mainappref.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void reportEvent(String... args) {
        LogUtil.d(TAG, "reportEvent " + Arrays.toString(args));
    }

    public void gameEvent(String eventName, String keyValue) {
        LogUtil.d(TAG, "gameEvent " + eventName + ", " + keyValue);
    }
}
