package braroza.ultimate.android.launcher.theme.fragment;

/**
 * This forwards loader progress to the host, unless the fragment has already been detached.
 */
final class WallpaperProgressListener2 implements com.e.a.b.a.f {

    final WallpaperFullFragment owner;

    WallpaperProgressListener2(WallpaperFullFragment owner){
        this.owner= owner;
    }



    @Override
    public final void a(int currentProgress, int finalProgress) {
        if (owner.callback != null) {
            owner.callback.onProgress(currentProgress, finalProgress);
        }
    }


}
