/* Stands in for the Open Source Physics class org.opensourcephysics.numerics.ODE, written for blockupdown. */
package org.opensourcephysics.numerics;

/**
 * A system of first order differential equations whose state is held by the implementer.
 */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
