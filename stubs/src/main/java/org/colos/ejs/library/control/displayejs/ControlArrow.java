/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.displayejs.ControlArrow, written for blockupdown. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlElement {
  private final InteractiveArrow arrow = new InteractiveArrow();

  @Override
  public Object getObject() { return arrow; }
}
