package com.evtetro.sdk.intouch;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Hands the InTouch facade the application context when the app starts: Android creates the
 * providers of the manifest before Application.onCreate. It serves no data.
 */
public class InTouchInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // The application context is handed on rather than the provider's, since it lives as long
        // as the process.
        InTouch.setContext(getContext().getApplicationContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // All data methods answer null or zero; the provider exists only for onCreate.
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
