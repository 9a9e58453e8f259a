/*
 * Receives the wallpaper manifest as JSON, parses it with WallpaperParser and hands the categories
 * to the WallpaperHost. A failed request and a manifest the parser rejects both reach the host as
 * null.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ManifestHandler extends JsonHttpResponseHandler {

    private final WallpaperHost callback;

    public ManifestHandler(WallpaperHost callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        ArrayList categories = WallpaperParser.parseManifest(response);
        if ( categories == null) {
            this.onFailure();
            return;
        }
        callback.onWallpapersLoaded(categories);
    }

    @Override
    public final void onFailure() {
        callback.onWallpapersLoaded(null);
    }

}
