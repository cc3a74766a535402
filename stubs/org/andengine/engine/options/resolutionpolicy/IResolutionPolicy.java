// Stand-in for AndEngine's IResolutionPolicy (no OpenGL): a marker.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
