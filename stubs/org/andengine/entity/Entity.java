// Stand-in for AndEngine's Entity (no OpenGL): the scene graph node with AnchorCenter transforms, handlers and modifiers.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

public class Entity {
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private Entity mParent;
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mScaleCenterX = 0.5f;
    private float mScaleCenterY = 0.5f;
    private float mRotation;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;

    public Entity() {
        this(0, 0, 0, 0);
    }

    public Entity(final float pX, final float pY) {
        this(pX, pY, 0, 0);
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public void setSize(final float pWidth, final float pHeight) { mWidth = pWidth; mHeight = pHeight; }
    public float getWidthScaled() { return mWidth * mScaleX; }
    public float getHeightScaled() { return mHeight * mScaleY; }
    public void setScale(final float pScale) { mScaleX = pScale; mScaleY = pScale; }
    public void setScale(final float pScaleX, final float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
    public float getScaleX() { return mScaleX; }
    public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) { mScaleCenterX = pScaleCenterX; mScaleCenterY = pScaleCenterY; }
    public float getRotation() { return mRotation; }
    public void setRotation(final float pRotation) { mRotation = pRotation; }
    public boolean isVisible() { return mVisible; }
    public void setVisible(final boolean pVisible) { mVisible = pVisible; }
    public void setZIndex(final int pZIndex) { } // nothing sorts children here
    public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
    public void dispose() { } // no GL buffers to free

    /**
     * Sets the parent and nothing more; AndEngine's Entity also calls onAttached on the child, and
     * onDetached when a child is detached.
     */
    public void attachChild(final Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("The entity is attached elsewhere already");
        }
        mChildren.add(pEntity);
        pEntity.mParent = this;
    }

    public boolean detachChild(final Entity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        return true;
    }

    public void detachSelf() {
        if (mParent != null) {
            mParent.detachChild(this);
        }
    }

    public void detachChildren() {
        for (final Entity child : mChildren) {
            child.mParent = null;
        }
        mChildren.clear();
    }

    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }
    public Entity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
    public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
    public void clearEntityModifiers() { mEntityModifiers.clear(); }

    public final void onUpdate(final float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    // Lists are walked by index (handlers and modifiers from the end) so callbacks may change them.
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (int i = mEntityModifiers.size() - 1; i >= 0; i--) {
            if (i < mEntityModifiers.size()) {
                final IEntityModifier modifier = mEntityModifiers.get(i);
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    mEntityModifiers.remove(modifier);
                }
            }
        }
        for (int i = mUpdateHandlers.size() - 1; i >= 0; i--) {
            if (i < mUpdateHandlers.size()) {
                mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
            }
        }
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }

    /**
     * Draws the parent first and then its children in list order, with no culling; AndEngine's
     * Entity draws children with a negative z-index before their parent.
     */
    public void onDraw(final GLState pGLState, final Camera pCamera) {
        if (mVisible) {
            draw(pGLState, pCamera);
            for (int i = 0; i < mChildren.size(); i++) {
                mChildren.get(i).onDraw(pGLState, pCamera);
            }
        }
    }

    protected void draw(final GLState pGLState, final Camera pCamera) {
    }

    public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
        final float[] point = { pX, pY };
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            entity.transform(point, false);
        }
        return point;
    }

    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        final float[] point = mParent == null ? new float[] { pX, pY }
                : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        transform(point, true);
        return point;
    }

    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    // Local -> parent: scale about the scale centre, rotate clockwise about the middle, move the
    // bottom-left corner to (x - w/2, y - h/2). pInverse runs it backwards.
    private void transform(final float[] pPoint, final boolean pInverse) {
        final float scaleCenterX = mScaleCenterX * mWidth;
        final float scaleCenterY = mScaleCenterY * mHeight;
        // Here rotation is always about the middle, the position always places the middle, and
        // there is no skew; AndEngine's Entity takes these from settable anchor and rotation
        // centres, which default to the middle.
        final float rotationCenterX = mWidth * 0.5f;
        final float rotationCenterY = mHeight * 0.5f;
        final double angle = Math.toRadians(pInverse ? -mRotation : mRotation);
        final float cos = (float) Math.cos(angle);
        final float sin = (float) Math.sin(angle);
        float x = pPoint[0];
        float y = pPoint[1];
        if (pInverse) {
            x -= mX - rotationCenterX;
            y -= mY - rotationCenterY;
        } else {
            x = scaleCenterX + (x - scaleCenterX) * mScaleX;
            y = scaleCenterY + (y - scaleCenterY) * mScaleY;
        }
        final float dX = x - rotationCenterX;
        final float dY = y - rotationCenterY;
        x = rotationCenterX + dX * cos + dY * sin;
        y = rotationCenterY - dX * sin + dY * cos;
        if (pInverse) {
            x = scaleCenterX + (x - scaleCenterX) / mScaleX;
            y = scaleCenterY + (y - scaleCenterY) / mScaleY;
        } else {
            x += mX - rotationCenterX;
            y += mY - rotationCenterY;
        }
        pPoint[0] = x;
        pPoint[1] = y;
    }
}
