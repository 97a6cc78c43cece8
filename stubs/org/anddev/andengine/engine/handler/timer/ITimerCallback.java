/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
