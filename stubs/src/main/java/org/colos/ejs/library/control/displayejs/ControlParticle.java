/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.displayejs.ControlParticle, written for blockupdown. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  @Override
  public Object getObject() { return particle; }
}
