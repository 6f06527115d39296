/* Stands in for the Open Source Physics class org.opensourcephysics.displayejs.InteractiveTrace, written for blockupdown. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * The points (x, y) that it is given, at most maxpoints of them. A point added while connected is
 * joined to the one before; with norepeat a point equal to the last is skipped.
 */
public class InteractiveTrace extends Element {
  private final ArrayDeque<double[]> points = new ArrayDeque<double[]>();
  private int maximumPoints = Integer.MAX_VALUE;
  private boolean noRepeat, connected = true;

  @Override
  public void set(String property, Object value) {
    switch (property) {
      case "maxpoints" -> maximumPoints = ((Number) value).intValue();
      case "norepeat" -> noRepeat = (Boolean) value;
      case "connected" -> connected = (Boolean) value;
      default -> super.set(property, value);
    }
  }

  /** Adds the point (x, y). */
  public void addPoint() {
    double[] last = points.peekLast();
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.addLast(new double[] {x, y, connected ? 1 : 0});
    while (points.size() > maximumPoints) points.removeFirst();
  }

  public void clear() { points.clear(); }

  public int getNumberOfPoints() { return points.size(); }

  /** Widens the range {minimumX, maximumX, minimumY, maximumY} to hold the points. */
  public void extend(double[] range) {
    for (double[] point : points) {
      range[0] = Math.min(range[0], point[0]);
      range[1] = Math.max(range[1], point[0]);
      range[2] = Math.min(range[2], point[1]);
      range[3] = Math.max(range[3], point[1]);
    }
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    setLine(g);
    double lastX = 0, lastY = 0;
    boolean first = true;
    for (double[] point : points) {
      double pointX = panel.toPixelX(point[0]), pointY = panel.toPixelY(point[1]);
      if (point[2] > 0 && !first) g.draw(new Line2D.Double(lastX, lastY, pointX, pointY));
      else g.fill(new Rectangle2D.Double(pointX - 1, pointY - 1, 2, 2));
      lastX = pointX;
      lastY = pointY;
      first = false;
    }
  }
}
