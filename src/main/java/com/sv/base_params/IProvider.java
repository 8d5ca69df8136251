package com.sv.base_params;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sv.base_params.utils.ExecutorUtils;
import com.sv.base_params.utils.InitTask;

/**
 * Starts with the process (declared as a provider in the manifest): keeps the application context
 * and resolves the install referrer and the device id in the background.
 */
public class IProvider extends ContentProvider {
    /** Null until the provider has been created; callers fall back to Utils.getApp(). */
    public static Context appContext;

    @Override
    public boolean onCreate() {
        appContext = getContext().getApplicationContext();
        ExecutorUtils.workPool.execute(new InitTask(0));
        ExecutorUtils.workPool.execute(new InitTask(1));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
