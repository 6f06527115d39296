/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.displayejs.ControlTrace, written for blockupdown. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace that adds the point (x, y) at every view update.
 */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void refresh() {
    super.refresh();
    trace.addPoint();
  }
}
