/*
 * Serves a fixed list of flip-clock image names through a content provider, so a caller can query
 * it and read back rows of KEY and VALUE strings. The query ignores its URI, projection, selection
 * and sort order and always returns the same rows. Delete, insert, update and getType change
 * nothing.
 */
package com.torlarex.widget.clock.skin.retrolarm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class ImageProvider extends ContentProvider {
    static final String flip_clock_bg = "flip_clock_bg";
    static final String flip_0        = "flip_0";
    static final String flip_1        = "flip_1";
    static final String flip_2        = "flip_2";
    static final String flip_3        = "flip_3";
    static final String flip_4        = "flip_4";
    static final String flip_5        = "flip_5";
    static final String flip_6        = "flip_6";
    static final String flip_7        = "flip_7";
    static final String flip_8        = "flip_8";
    static final String flip_9        = "flip_9";
    static final String flip_clock_tab     = "flip_clock_tab";
    static final String flip_clock_divider = "flip_clock_divider";
    static final String flip_am        = "flip_am";
    static final String flip_pm        = "flip_pm";

    /**
     * Returns true when the package manager can look up application info for the given package
     * name, and false if that lookup throws any exception.
     */
    private boolean hasApp(String pname, PackageManager pm) {
        try {
            pm.getApplicationInfo(pname, 0);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    public ImageProvider() {}

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports zero affected rows because the provider holds no writable data.
        return 0;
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
    public boolean onCreate() {
        // Returning true tells the platform the provider loaded, and there is nothing else to set
        // up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        PackageManager pm = getContext().getPackageManager();
        // The two column names fixed here are the keys callers use to read each row.
        MatrixCursor ret = new MatrixCursor(new String[]{"KEY", "VALUE"});
        Map<String,String> map = null;
        boolean okay = true;

        if (!okay) {
            map = new LinkedHashMap<String,String>();
        } else {
            // A LinkedHashMap keeps insertion order, so rows come out exactly as put here:
            // background, digits 0 to 9, AM, divider, PM. That makes 14 rows, each with the key
            // repeated as its value.
            map = new LinkedHashMap<String, String>();
            map.put(flip_clock_bg, flip_clock_bg); // Background
            map.put(flip_0, flip_0); // 0
            map.put(flip_1, flip_1); // 1
            map.put(flip_2, flip_2); // 2
            map.put(flip_3, flip_3); // 3
            map.put(flip_4, flip_4); // 4
            map.put(flip_5, flip_5); // 5
            map.put(flip_6, flip_6); // 6
            map.put(flip_7, flip_7); // 7
            map.put(flip_8, flip_8); // 8
            map.put(flip_9, flip_9); // 9
            map.put(flip_am, flip_am); // AM
            map.put(flip_clock_divider, flip_clock_divider); // SEPARATOR
            map.put(flip_pm, flip_pm); // PM
        }

        // Each map entry becomes one two-column row, in the map's order.
        for (Map.Entry<String, String> e : map.entrySet()) {
            ret.addRow(new String[]{e.getKey(), e.getValue()});
        }

        return ret;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
