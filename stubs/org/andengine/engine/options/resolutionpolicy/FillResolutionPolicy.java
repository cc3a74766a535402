// Stand-in for AndEngine's FillResolutionPolicy (no OpenGL): the view fills the screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
