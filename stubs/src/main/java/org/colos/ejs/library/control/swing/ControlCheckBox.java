/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.ControlCheckBox, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A check box bound to a boolean variable.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      userSet("variable", checkBox.isSelected());
      userAction("action");
    });
  }

  @Override
  public Object getObject() { return checkBox; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable" -> checkBox.setSelected((Boolean) value);
      case "text" -> checkBox.setText((String) value);
    }
  }
}
