/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.ControlSlider, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider bound to a double variable between minimum and maximum. Moving it runs dragaction
 * while it is dragged, and action otherwise.
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double value;
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (setting) return;
      value = slider.getDoubleValue();
      slider.showValue(value);
      userSet("variable", value);
      userAction(slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object newValue) {
    switch (property) {
      case "variable" -> value = ((Number) newValue).doubleValue();
      case "minimum" -> slider.minimum = ((Number) newValue).doubleValue();
      case "maximum" -> slider.maximum = ((Number) newValue).doubleValue();
      case "format" -> slider.setFormat((String) newValue);
      default -> { return; }
    }
    setting = true;
    slider.setDoubleValue(value);
    slider.showValue(value);
    setting = false;
  }
}
