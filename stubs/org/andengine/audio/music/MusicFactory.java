// Stand-in for AndEngine's MusicFactory (a device: no sound): music from an asset that must exist.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close();
        final Music music = new Music(path);
        pMusicManager.add(music);
        return music;
    }
}
