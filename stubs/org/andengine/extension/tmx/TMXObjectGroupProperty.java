// Stand-in for AndEngine's TMX extension TMXObjectGroupProperty: an object group's property.
package org.andengine.extension.tmx;

public class TMXObjectGroupProperty extends TMXProperty {
    public TMXObjectGroupProperty(final String pName, final String pValue, final String pType) {
        super(pName, pValue, pType);
    }
}
