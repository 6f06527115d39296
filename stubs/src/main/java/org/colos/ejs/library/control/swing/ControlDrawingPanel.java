/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.ControlDrawingPanel, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A drawing panel. An enabled element can be pressed and dragged: its x and y follow the mouse,
 * with its dragaction, and its action runs on release.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = createPanel();
  private final Map<Element, ControlElement> children = new HashMap<Element, ControlElement>();

  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      private ControlElement grabbed;

      @Override
      public void mousePressed(MouseEvent event) {
        grabbed = SwingUtilities.isLeftMouseButton(event) ? children.get(panel.getElementAt(event.getX(), event.getY())) : null;
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (grabbed == null) return;
        grabbed.userSet("x", panel.toWorldX(event.getX()));
        grabbed.userSet("y", panel.toWorldY(event.getY()));
        grabbed.userAction("dragaction");
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        if (grabbed != null) grabbed.userAction("action");
        grabbed = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  protected DrawingPanel2D createPanel() { return new DrawingPanel2D(); }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) {
    children.put((Element) child.getObject(), child);
    panel.addElement((Element) child.getObject());
  }

  @Override
  protected void refresh() {
    super.refresh();
    panel.repaint();
  }

  /**
   * In this stub only the four axis bounds and square take effect, and any other property is
   * dropped without notice, unlike the Easy Java Simulations drawing panel, which also handles
   * properties such as autoscaling.
   */
  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX" -> panel.minimumX = ((Number) value).doubleValue();
      case "maximumX" -> panel.maximumX = ((Number) value).doubleValue();
      case "minimumY" -> panel.minimumY = ((Number) value).doubleValue();
      case "maximumY" -> panel.maximumY = ((Number) value).doubleValue();
      case "square" -> panel.square = (Boolean) value;
    }
  }
}
