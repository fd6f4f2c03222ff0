/*
 * Interface exposing a ColorDataAdapter4 state getter and a reset method.
 */
package app.events;

public interface FrameTracker {

  ColorDataAdapter4 getState();

  void reset();
}
