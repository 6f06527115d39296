/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.ControlButton, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * This stub applies only the text and enabled properties and ignores all others, unlike the EJS
 * button, which also takes an image.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> userAction("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text" -> button.setText((String) value);
      case "enabled" -> button.setEnabled((Boolean) value);
    }
  }
}
