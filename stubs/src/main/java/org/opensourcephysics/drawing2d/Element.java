/* Part of the Open Source Physics stand-in (stubs/), written for blockupdown: what the elements of its 2D drawing panels share. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

/**
 * An element at (x, y) of size (sizeX, sizeY) in world units.
 */
public abstract class Element {
  protected double x, y, sizeX, sizeY;
  protected Color color = Color.BLACK;
  protected float stroke = 1.0f;
  protected boolean visible = true, enabled;
  protected String style = "";

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** Sets a property that the view gives: numbers, booleans, colour names and texts. */
  public void set(String property, Object value) {
    switch (property) {
      case "x" -> x = ((Number) value).doubleValue();
      case "y" -> y = ((Number) value).doubleValue();
      case "sizex" -> sizeX = ((Number) value).doubleValue();
      case "sizey" -> sizeY = ((Number) value).doubleValue();
      case "stroke" -> stroke = ((Number) value).floatValue();
      case "visible" -> visible = (Boolean) value;
      case "enabled" -> enabled = (Boolean) value;
      case "style" -> style = (String) value;
      case "color", "lineColor" -> {
        try {
          color = (Color) Color.class.getField(((String) value).toUpperCase()).get(null);
        } catch (ReflectiveOperationException exc) { // "null": no colour
          color = null;
        }
      }
    }
  }

  /** Whether a person can press and drag the element at this point, in world units. */
  public boolean isGrabbedAt(double pointX, double pointY) {
    return enabled && visible && Math.abs(pointX - x) <= Math.abs(sizeX) / 2 && Math.abs(pointY - y) <= Math.abs(sizeY) / 2;
  }

  protected void setLine(Graphics2D g) {
    g.setColor(color == null ? Color.BLACK : color);
    g.setStroke(new BasicStroke(stroke));
  }
}
