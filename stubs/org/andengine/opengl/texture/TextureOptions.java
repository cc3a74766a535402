// Stand-in for AndEngine's TextureOptions (no OpenGL): filter constants and premultiply flag.
package org.andengine.opengl.texture;

public class TextureOptions {
    private static final int GL_NEAREST = 0x2600;
    private static final int GL_LINEAR = 0x2601;

    public static final TextureOptions NEAREST = new TextureOptions(GL_NEAREST, GL_NEAREST, false);
    public static final TextureOptions BILINEAR = new TextureOptions(GL_LINEAR, GL_LINEAR, false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL_LINEAR, GL_LINEAR, true);
    public static final TextureOptions DEFAULT = NEAREST;

    public final int mMinFilter;
    public final int mMagFilter;
    public final boolean mPreMultiplyAlpha;

    public TextureOptions(final int pMinFilter, final int pMagFilter, final boolean pPreMultiplyAlpha) {
        mMinFilter = pMinFilter;
        mMagFilter = pMagFilter;
        mPreMultiplyAlpha = pPreMultiplyAlpha;
    }
}
