/* Stands in for the Open Source Physics class org.opensourcephysics.displayejs.InteractiveSpring, written for blockupdown. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A coil of the given radius from (x, y) along (sizeX, sizeY).
 */
public class InteractiveSpring extends Element {
  private static final int LOOPS = 12, POINTS = 240;
  private double radius = 0.1;

  @Override
  public void set(String property, Object value) {
    if (property.equals("radius")) radius = ((Number) value).doubleValue();
    else super.set(property, value);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double length = Math.hypot(sizeX, sizeY);
    if (length == 0) return;
    Path2D coil = new Path2D.Double();
    for (int i = 0; i <= POINTS; i++) {
      double along = (double) i / POINTS, across = radius * Math.sin(2 * Math.PI * LOOPS * along);
      double pointX = panel.toPixelX(x + along * sizeX - across * sizeY / length);
      double pointY = panel.toPixelY(y + along * sizeY + across * sizeX / length);
      if (i == 0) coil.moveTo(pointX, pointY);
      else coil.lineTo(pointX, pointY);
    }
    setLine(g);
    g.draw(coil);
  }
}
