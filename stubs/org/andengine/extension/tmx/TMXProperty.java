// Stand-in for AndEngine's TMX extension TMXProperty: a name/value(/type) property.
package org.andengine.extension.tmx;

public class TMXProperty {
    private final String mName;
    private final String mValue;

    public TMXProperty(final String pName, final String pValue, final String pType) {
        mName = pName;
        mValue = pValue;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
