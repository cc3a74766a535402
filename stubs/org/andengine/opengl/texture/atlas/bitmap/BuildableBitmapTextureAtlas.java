// Stand-in for AndEngine's BuildableBitmapTextureAtlas (no OpenGL): queues sources, packs them with a builder.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas implements ITexture {
    private final BitmapTextureAtlas mBitmapTextureAtlas;
    private final List<IBitmapTextureAtlasSource> mQueuedSources = new ArrayList<IBitmapTextureAtlasSource>();
    private final List<Consumer<IBitmapTextureAtlasSource>> mCallbacks = new ArrayList<Consumer<IBitmapTextureAtlasSource>>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        mBitmapTextureAtlas = new BitmapTextureAtlas(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    // Queues a source; the callback learns its position once build has placed it.
    void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final Consumer<IBitmapTextureAtlasSource> pCallback) {
        mQueuedSources.add(pSource);
        mCallbacks.add(pCallback);
    }

    public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
        pBuilder.build(mBitmapTextureAtlas, mQueuedSources);
        for (int i = 0; i < mQueuedSources.size(); i++) {
            // Callbacks run here after the whole build, whereas AndEngine's builder calls each one
            // as it places that source.
            mCallbacks.get(i).accept(mQueuedSources.get(i));
        }
        mQueuedSources.clear();
        mCallbacks.clear();
        return this;
    }

    @Override
    public int getWidth() {
        return mBitmapTextureAtlas.getWidth();
    }

    @Override
    public int getHeight() {
        return mBitmapTextureAtlas.getHeight();
    }

    @Override
    public void load() {
        mBitmapTextureAtlas.load();
    }

    public void unload() {
        mBitmapTextureAtlas.unload();
    }

    @Override
    public boolean isLoadedToHardware() {
        return mBitmapTextureAtlas.isLoadedToHardware();
    }
}
