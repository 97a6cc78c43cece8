/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stretches the camera over the whole view; the engine's touch scaling does that here. */
public class FillResolutionPolicy {
}
