// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (no OpenGL): regions sized from the asset images.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * Any path is taken as is; AndEngine's factory throws IllegalStateException unless it is empty
     * or ends in a slash.
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
        pAtlas.addTextureAtlasSource(source, pX, pY);
        return new TextureRegion(pAtlas, pX, pY, source.getTextureWidth(), source.getTextureHeight());
    }

    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
        final TextureRegion region = new TextureRegion(pAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight());
        pAtlas.addTextureAtlasSource(source, s -> region.setTexturePosition(s.getTextureX(), s.getTextureY()));
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
        final TiledTextureRegion region = new TiledTextureRegion(pAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
        pAtlas.addTextureAtlasSource(source, s -> region.setTexturePosition(s.getTextureX(), s.getTextureY()));
        return region;
    }
}
