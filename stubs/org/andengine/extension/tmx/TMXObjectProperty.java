// Stand-in for AndEngine's TMX extension TMXObjectProperty: an object's property.
package org.andengine.extension.tmx;

public class TMXObjectProperty extends TMXProperty {
    public TMXObjectProperty(final String pName, final String pValue, final String pType) {
        super(pName, pValue, pType);
    }
}
