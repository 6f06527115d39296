/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.ControlPlottingPanel, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A plotting panel, always autoscaled to its traces.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {
  @Override
  protected DrawingPanel2D createPanel() { return new PlottingPanel2D(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" -> ((PlottingPanel2D) getObject()).title = (String) value;
      case "titleX" -> ((PlottingPanel2D) getObject()).titleX = (String) value;
    }
  }
}
