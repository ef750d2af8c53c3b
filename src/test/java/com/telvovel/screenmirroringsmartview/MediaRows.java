package com.telvovel.screenmirroringsmartview;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

/**
 * The device's MediaStore for a test: an in-memory table each for images, video and audio, whose
 * rows the test adds, queried with the screens' own projections and selections.
 */
public class MediaRows extends ContentProvider {
    static SQLiteDatabase db;

    static void register() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video", "audio"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, _data TEXT, title TEXT)");
        }
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Adds a row for dir/bucket/name, making the file when it is to exist; returns its path. */
    static String add(File dir, String table, String bucket, String name, boolean exists) throws IOException {
        File file = new File(new File(dir, bucket), name);
        file.getParentFile().mkdirs();
        if (exists) {
            file.createNewFile();
        }
        ContentValues row = new ContentValues();
        row.put("bucket_id", String.valueOf(bucket.hashCode()));
        row.put("bucket_display_name", bucket);
        row.put("_data", file.getPath());
        row.put("title", name);
        db.insert(table, null, row);
        return file.getPath();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // content://media/external/<table>/media
        return db.query(uri.getPathSegments().get(1), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public boolean onCreate() {
        return true;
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
