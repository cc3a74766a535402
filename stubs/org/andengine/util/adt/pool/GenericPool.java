// Stand-in for AndEngine's GenericPool (no OpenGL): reuses recycled items, allocating only when none is free.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();
    private int mUnrecycledItemCount;

    protected abstract T onAllocatePoolItem();

    protected void onHandleRecycleItem(final T pItem) {
    }

    protected void onHandleObtainItem(final T pItem) {
    }

    public synchronized T obtainPoolItem() {
        final T item = mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
        onHandleObtainItem(item);
        mUnrecycledItemCount++;
        return item;
    }

    public synchronized void recyclePoolItem(final T pItem) {
        if (pItem == null) {
            throw new IllegalArgumentException("Cannot recycle null item!");
        }
        onHandleRecycleItem(pItem);
        mAvailableItems.add(pItem);
        mUnrecycledItemCount--;
    }

    public synchronized int getAvailableItemCount() { return mAvailableItems.size(); }
    public synchronized int getUnrecycledItemCount() { return mUnrecycledItemCount; }
}
