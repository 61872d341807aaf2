/*
 * Initialises the analytics SDK once per process when the application is created, before any
 * activity starts.
 */
package com.soltetix.rollballs;

import android.annotation.SuppressLint;
import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initTD();
    }

    /*
    * 初始化统计
    * */
    @SuppressLint("WrongConstant")
    private void initTD() {
        UMConfigure.init(this, 0x00000001, null);
    }
}
