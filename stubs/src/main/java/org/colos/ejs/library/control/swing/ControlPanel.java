/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.ControlPanel, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("layout")) panel.setLayout(layout((String) value, panel));
  }
}
