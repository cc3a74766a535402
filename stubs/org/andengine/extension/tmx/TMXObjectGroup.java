// Stand-in for AndEngine's TMX extension TMXObjectGroup: a named group of objects with properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
    private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();
    private final TMXProperties<TMXObjectGroupProperty> mTMXObjectGroupProperties =
            new TMXProperties<TMXObjectGroupProperty>();

    public TMXObjectGroup(final String pName) {
    }

    public ArrayList<TMXObject> getTMXObjects() {
        return mTMXObjects;
    }

    public TMXProperties<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
        return mTMXObjectGroupProperties;
    }
}
