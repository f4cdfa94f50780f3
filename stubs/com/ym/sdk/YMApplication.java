/*
 * Stand-in for the YM SDK's application class: hands the SDK its Context when the app starts,
 * before any activity reads a setting.
 */
package com.ym.sdk;

import android.app.Application;

public class YMApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YMSDK.mainappref = this;
    }
}
