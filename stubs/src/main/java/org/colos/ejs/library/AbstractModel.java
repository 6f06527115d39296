/* Stands in for the Easy Java Simulations class org.colos.ejs.library.AbstractModel, written for blockupdown. */
package org.colos.ejs.library;

/**
 * The base of a model: its pages (reset, initialize, step, update) and the calls its actions use.
 */
public abstract class AbstractModel {
  public String[] __theArguments = null;
  public LauncherApplet __theApplet = null;

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void _resetSolvers();

  /** Sets every variable to its start value. */
  public abstract void reset();

  /** Runs the initialization pages. */
  public abstract void initialize();

  /** Runs the evolution pages once. */
  public abstract void step();

  /** Runs the constraints pages. */
  public abstract void update();

  public abstract void _freeMemory();

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public boolean _isPaused() { return getSimulation().isPaused(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  /** Stops the run and frees the model's memory, as the program or applet ends. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
