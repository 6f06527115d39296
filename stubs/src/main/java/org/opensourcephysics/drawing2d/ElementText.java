/* Stands in for the Open Source Physics class org.opensourcephysics.drawing2d.ElementText, written for blockupdown. */
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * A text at (x, y), in a font whose size is in screen pixels. With elementposition SOUTH the point
 * sits below the text, with NORTH above it, else at its centre.
 */
public class ElementText extends Element {
  private String text = "", position = "CENTER";
  private Font font = Font.decode(null);

  @Override
  public void set(String property, Object value) {
    switch (property) {
      case "text" -> text = (String) value;
      case "font" -> font = Font.decode(((String) value).replace(',', '-'));
      case "elementposition" -> position = (String) value;
      default -> super.set(property, value);
    }
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setFont(font);
    setLine(g);
    FontMetrics metrics = g.getFontMetrics();
    int baseline = (int) panel.toPixelY(y);
    if (position.equals("SOUTH")) baseline -= metrics.getDescent();
    else if (position.equals("NORTH")) baseline += metrics.getAscent();
    else baseline += (metrics.getAscent() - metrics.getDescent()) / 2;
    g.drawString(text, (int) panel.toPixelX(x) - metrics.stringWidth(text) / 2, baseline);
  }
}
