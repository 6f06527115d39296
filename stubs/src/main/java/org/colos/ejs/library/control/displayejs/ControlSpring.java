/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.displayejs.ControlSpring, written for blockupdown. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveSpring;

public class ControlSpring extends ControlElement {
  private final InteractiveSpring spring = new InteractiveSpring();

  @Override
  public Object getObject() { return spring; }
}
