// Stand-in for AndEngine's TMX extension TMXProperties: a list of properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXProperties<T extends TMXProperty> extends ArrayList<T> {
}
