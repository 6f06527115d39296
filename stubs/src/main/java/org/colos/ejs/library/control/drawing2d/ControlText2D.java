/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.drawing2d.ControlText2D, written for blockupdown. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement {
  private final ElementText text = new ElementText();

  @Override
  public Object getObject() { return text; }
}
