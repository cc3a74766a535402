// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (no OpenGL): a real binary-tree rectangle packer.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
        mBorderSpacing = pTextureAtlasBorderSpacing;
        mSourceSpacing = pTextureAtlasSourceSpacing;
        mSourcePadding = pTextureAtlasSourcePadding;
    }

    @Override
    public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        final List<S> sorted = new ArrayList<S>(pTextureAtlasSources);
        // Largest first: by longer side, then by shorter side.
        sorted.sort((a, b) -> {
            final int c = Integer.compare(longSide(b), longSide(a));
            return c != 0 ? c : Integer.compare(shortSide(b), shortSide(a));
        });
        // The spacing is added to every source's cell and to the root, so the last cell may touch the border area.
        final Node root = new Node(mBorderSpacing, mBorderSpacing,
                pTextureAtlas.getWidth() - 2 * mBorderSpacing + mSourceSpacing, pTextureAtlas.getHeight() - 2 * mBorderSpacing + mSourceSpacing);
        for (final S source : sorted) {
            final int w = source.getTextureWidth() + 2 * mSourcePadding + mSourceSpacing;
            final int h = source.getTextureHeight() + 2 * mSourcePadding + mSourceSpacing;
            final Node node = root.insert(w, h);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not place " + source + " (" + source.getTextureWidth() + "x" + source.getTextureHeight()
                        + ") in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
            }
            pTextureAtlas.addTextureAtlasSource(source, node.mX + mSourcePadding, node.mY + mSourcePadding);
        }
    }

    private static int longSide(final IBitmapTextureAtlasSource pSource) {
        return Math.max(pSource.getTextureWidth(), pSource.getTextureHeight());
    }

    private static int shortSide(final IBitmapTextureAtlasSource pSource) {
        return Math.min(pSource.getTextureWidth(), pSource.getTextureHeight());
    }

    private static class Node {
        final int mX, mY, mWidth, mHeight;
        Node mChildA, mChildB;
        boolean mOccupied;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            mX = pX;
            mY = pY;
            mWidth = pWidth;
            mHeight = pHeight;
        }

        Node insert(final int pWidth, final int pHeight) {
            if (mChildA != null) {
                final Node node = mChildA.insert(pWidth, pHeight);
                return node != null ? node : mChildB.insert(pWidth, pHeight);
            }
            if (mOccupied || pWidth > mWidth || pHeight > mHeight) {
                return null;
            }
            if (pWidth == mWidth && pHeight == mHeight) {
                mOccupied = true;
                return this;
            }
            // Split along the larger leftover: a cell of the source's width with the rest to the right,
            // or a cell of its height with the rest below.
            if (mWidth - pWidth > mHeight - pHeight) {
                mChildA = new Node(mX, mY, pWidth, mHeight);
                mChildB = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
            } else {
                mChildA = new Node(mX, mY, mWidth, pHeight);
                mChildB = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
            }
            return mChildA.insert(pWidth, pHeight);
        }
    }
}
