/*
 * Robolectric tests that query the skin's image provider through the app's ContentResolver, as a
 * client would, and check that it always returns a fixed, ordered list of image names, each of
 * which resolves to a drawable in this package. The keys helper turns one query into an array of
 * names; both tests compare against NAMES.
 */
package com.torlarex.widget.clock.skin.retrolarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calls the skin through the ContentResolver, as the clock widget does. */
@RunWith(RobolectricTestRunner.class)
public class ImageProviderTest {
    static final Uri URI = Uri.parse("content://com.torlarex.widget.clock.skin.retrolarm/images");
    /**
     * Order matters: the tests compare this array element by element with the cursor's row order.
     */
    static final String[] NAMES = {"flip_clock_bg", "flip_0", "flip_1", "flip_2", "flip_3", "flip_4",
            "flip_5", "flip_6", "flip_7", "flip_8", "flip_9", "flip_am", "flip_clock_divider", "flip_pm"};

    final Context context = RuntimeEnvironment.getApplication();
    final ContentResolver resolver = context.getContentResolver();

    /**
     * Asserts on every row that the cursor has exactly KEY and VALUE columns holding equal
     * strings, then returns the KEY values in row order.
     */
    private String[] keys(String[] projection, String selection, String sortOrder) {
        List<String> keys = new ArrayList<>();
        try (Cursor c = resolver.query(URI, projection, selection, null, sortOrder)) {
            assertArrayEquals(new String[]{"KEY", "VALUE"}, c.getColumnNames());
            while (c.moveToNext()) {
                assertEquals(c.getString(0), c.getString(1));
                keys.add(c.getString(0));
            }
        }
        return keys.toArray(new String[0]);
    }

    @Test
    public void listsEachImageInOrderAsADrawableOfThePackage() {
        assertArrayEquals(NAMES, keys(null, null, null));
        // A projection, a selection matching one row and a descending sort still yield the full
        // list in its fixed order, so the provider must ignore these arguments.
        assertArrayEquals(NAMES, keys(new String[]{"VALUE"}, "KEY = 'flip_0'", "KEY DESC"));
        for (String name : NAMES) {
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name.
            assertNotEquals(name, 0, id);
            assertNotNull(name, context.getDrawable(id));
        }
    }

    @Test
    public void ignoresWrites() {
        ContentValues values = new ContentValues();
        values.put("KEY", "flip_clock_tab");
        assertNull(resolver.insert(URI, values));
        assertEquals(0, resolver.update(URI, values, null, null));
        assertEquals(0, resolver.delete(URI, null, null));
        assertNull(resolver.getType(URI));
        // Re-querying after the writes shows the list did not change.
        assertArrayEquals(NAMES, keys(null, null, null));
    }
}
