/* Stands in for the Open Source Physics class org.opensourcephysics.numerics.ODESolverInterpolator, written for blockupdown. */
package org.opensourcephysics.numerics;

/**
 * A solver that advances the state of its ODE in place.
 */
public interface ODESolverInterpolator {
  ODE getODE();

  void step(double stepSize);
}
