/* Stands in for the Open Source Physics class org.opensourcephysics.numerics.rk.RK4, written for blockupdown. */
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The classical fourth order Runge-Kutta method, handed to Apache Commons Math.
 */
public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private final FirstOrderDifferentialEquations equations;

  public RK4(ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return ode.getState().length; }

      public void computeDerivatives(double time, double[] state, double[] rate) { ode.getRate(state, rate); }
    };
  }

  public ODE getODE() { return ode; }

  public void step(double stepSize) {
    double[] state = ode.getState();
    double[] next = new ClassicalRungeKuttaIntegrator(stepSize).singleStep(equations, 0, state, stepSize);
    System.arraycopy(next, 0, state, 0, state.length);
  }
}
