/* Stands in for the Open Source Physics class org.opensourcephysics.displayejs.InteractiveParticle, written for blockupdown. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A rectangle centred on (x, y), filled with its colour unless that is null, outlined in black.
 */
public class InteractiveParticle extends Element {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double left = panel.toPixelX(x - Math.abs(sizeX) / 2), top = panel.toPixelY(y + Math.abs(sizeY) / 2);
    Rectangle2D box = new Rectangle2D.Double(left, top, panel.toPixelX(x + Math.abs(sizeX) / 2) - left, panel.toPixelY(y - Math.abs(sizeY) / 2) - top);
    if (color != null) {
      g.setColor(color);
      g.fill(box);
    }
    setLine(g);
    g.setColor(Color.BLACK);
    g.draw(box);
  }
}
