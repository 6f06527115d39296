/* Stands in for the Open Source Physics class org.opensourcephysics.numerics.ODEInterpolatorEventSolver, written for blockupdown. */
package org.opensourcephysics.numerics;

/**
 * Advances the ODE's own state array by the step size, in internal steps of the solver.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = true;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public void initialize(double stepSize) { this.stepSize = internalStepSize = stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double internalStepSize) { this.internalStepSize = internalStepSize; }

  public void setMaximumInternalSteps(int maximumInternalSteps) { this.maximumInternalSteps = maximumInternalSteps; }

  /** The fixed-step solvers here have no interpolation to choose. */
  public void setBestInterpolation(boolean best) { }

  /** The fixed-step solvers here take the internal step size as their first step. */
  public void setEstimateFirstStep(boolean estimate) { }

  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public String getErrorMessage() { return errorMessage; }

  /** The solvers keep nothing between steps, so each step starts from the state as it now is. */
  public void reinitialize() { errorMessage = null; }

  /**
   * Returns the step taken, or NaN when the step fails.
   */
  public double step() {
    double[] state = solver.getODE().getState();
    int steps = (int) Math.ceil(stepSize / internalStepSize - 1e-9);
    if (steps > maximumInternalSteps) return fail("A step of " + stepSize + " needs more than " + maximumInternalSteps + " internal steps");
    for (int i = 0; i < steps; i++) solver.step(Math.min(internalStepSize, stepSize - i * internalStepSize));
    for (double value : state) {
      if (!Double.isFinite(value)) return fail("The ODE state is no longer finite at t = " + state[state.length - 1]);
    }
    return stepSize;
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
