/* Stands in for the Open Source Physics class org.opensourcephysics.displayejs.InteractiveArrow, written for blockupdown. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * An arrow from (x, y) by (sizeX, sizeY); style SEGMENT draws it without a head.
 */
public class InteractiveArrow extends Element {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double fromX = panel.toPixelX(x), fromY = panel.toPixelY(y);
    double toX = panel.toPixelX(x + sizeX), toY = panel.toPixelY(y + sizeY);
    double length = Math.hypot(toX - fromX, toY - fromY);
    setLine(g);
    g.draw(new Line2D.Double(fromX, fromY, toX, toY));
    if (style.equals("SEGMENT") || length < 1) return;
    double head = Math.min(10, length / 2), unitX = (toX - fromX) / length, unitY = (toY - fromY) / length;
    Path2D tip = new Path2D.Double();
    tip.moveTo(toX, toY);
    tip.lineTo(toX - head * unitX - head / 2 * unitY, toY - head * unitY + head / 2 * unitX);
    tip.lineTo(toX - head * unitX + head / 2 * unitY, toY - head * unitY - head / 2 * unitX);
    tip.closePath();
    g.fill(tip);
  }
}
