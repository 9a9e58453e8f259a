/*
 * Feeds lenient JSON strings, with unquoted keys and single quotes that org.json accepts, to
 * WallpaperParser.parseManifest. It checks the categories and wallpapers that come back.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * WallpaperParser: the "All" category only from two categories on, broken manifests give null,
 * missing keys give null fields.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperParserTest {

    @Test
    public void allCategoryBrokenManifestsAndMissingKeys() throws Exception {
        // With one category no All entry is added, and keys missing from a wallpaper come out
        // null.
        ArrayList one = parse("{wallpapers:{category:[{name:'Warm',wallpaper:[{name:'Red',url:'u'}]}]}}");
        assertEquals(1, one.size());
        Category warm = (Category) one.get(0);
        assertEquals("Warm", warm.name);
        Wallpaper red = (Wallpaper) warm.wallpapers.get(0);
        assertEquals("Red", red.name);
        assertEquals("u", red.url);
        assertNull(red.author);
        assertNull(red.thumbUrl);

        ArrayList two = parse("{wallpapers:{category:[{name:'A',wallpaper:[{name:'1'},{name:'2'},{name:'3'}]},"
                + "{name:'B',wallpaper:[{name:'4'},{name:'5'}]}]}}");
        // Two categories give three entries. All comes first and holds A's three and B's two
        // wallpapers in order, so index 4 is "5".
        assertEquals(3, two.size());
        Category all = (Category) two.get(0);
        assertEquals("All", all.name);
        assertEquals(5, all.wallpapers.size());
        assertEquals("5", ((Wallpaper) all.wallpapers.get(4)).name);
        assertEquals("A", ((Category) two.get(1)).name);
        assertEquals(3, ((Category) two.get(1)).wallpapers.size());

        // Null input, a manifest without wallpapers, a string among the categories, or a wallpaper
        // value that is not an array each give null for the whole manifest, even next to valid
        // categories.
        assertNull(WallpaperParser.parseManifest(null));
        assertNull(parse("{}"));
        assertNull(parse("{wallpapers:{category:[{name:'A'},'broken']}}"));
        assertNull(parse("{wallpapers:{category:[{name:'A',wallpaper:[]},{name:'B',wallpaper:7}]}}"));
    }

    private static ArrayList parse(String json) throws Exception {
        return WallpaperParser.parseManifest(new JSONObject(json));
    }
}
