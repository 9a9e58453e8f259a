/*
 * Registers TemplateProvider under its authority and uses a ContentResolver to list the asset
 * folder "templates". The names are read from the "string" column. It then opens
 * templates/theme.txt through the provider and compares its bytes with the same asset read
 * directly.
 */
package braroza.ultimate.android.l.theme;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * TemplateProvider: another app lists an asset folder of this app and opens a file in it.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateProviderTest {

    private static final String ROOT = "content://braroza.ultimate.android.l.theme.templates/";

    @Test
    public void otherAppsListAndOpenAssets() throws Exception {
        // After this, resolver calls on URIs under ROOT reach the provider instance.
        Robolectric.setupContentProvider(TemplateProvider.class, "braroza.ultimate.android.l.theme.templates");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        List<String> names = new ArrayList<>();
        try (Cursor cursor = resolver.query(Uri.parse(ROOT + "templates"), null, null, null, null)) {
            // An empty cursor makes moveToFirst false, which leaves the list empty.
            for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("string")));
            }
        }
        // The provider's row order is not part of the contract, so names are sorted before
        // comparing.
        Collections.sort(names);
        assertEquals(Arrays.asList("icon_request.txt", "theme.txt"), names);

        byte[] expected;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("templates/theme.txt")) {
            expected = in.readAllBytes();
        }
        // Both resources are closed in reverse order, stream first, even when the assertion fails.
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(Uri.parse(ROOT + "templates/theme.txt"), "r");
             InputStream in = fd.createInputStream()) {
            // Exactly the descriptor's declared length is read, so a wrong length also breaks the
            // comparison.
            assertArrayEquals(expected, readAll(in, fd.getLength()));
        }
    }

    private static byte[] readAll(InputStream in, long length) throws Exception {
        // read may return fewer bytes than asked, so this loops until full. At end of stream it
        // stops early and copyOf trims to what arrived; for example, a length of 10 filled by
        // reads of 4 and 6 returns all 10 bytes.
        byte[] data = new byte[(int) length];
        int read = 0;
        while (read < data.length) {
            int n = in.read(data, read, data.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return Arrays.copyOf(data, read);
    }
}
