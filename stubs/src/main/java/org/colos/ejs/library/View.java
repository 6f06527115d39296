/* Stands in for the Easy Java Simulations interface org.colos.ejs.library.View, written for blockupdown. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * What a simulation asks of its view.
 */
public interface View {
  void initialize();

  void reset();

  void update();

  ControlElement getElement(String name);

  Component getComponent(String name);
}
