/* Stands in for the Open Source Physics class org.opensourcephysics.drawing2d.DrawingPanel2D, written for blockupdown. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws its elements, in the order they were added, in world coordinates from minimumX to
 * maximumX and minimumY to maximumY. With square, one unit has the same length on both axes.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1.0, maximumX = 1.0, minimumY = -1.0, maximumY = 1.0;
  public boolean square;
  protected final List<Element> elements = new ArrayList<Element>();
  protected Insets margin = new Insets(0, 0, 0, 0);

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addElement(Element element) { elements.add(element); }

  private double scale(boolean horizontal) {
    double scaleX = (getWidth() - margin.left - margin.right) / (maximumX - minimumX);
    double scaleY = (getHeight() - margin.top - margin.bottom) / (maximumY - minimumY);
    return square ? Math.min(scaleX, scaleY) : horizontal ? scaleX : scaleY;
  }

  public double toPixelX(double x) {
    double scale = scale(true);
    return margin.left + (getWidth() - margin.left - margin.right - (maximumX - minimumX) * scale) / 2 + (x - minimumX) * scale;
  }

  public double toPixelY(double y) {
    double scale = scale(false);
    return margin.top + (getHeight() - margin.top - margin.bottom - (maximumY - minimumY) * scale) / 2 + (maximumY - y) * scale;
  }

  public double toWorldX(double pixelX) { return minimumX + (pixelX - toPixelX(minimumX)) / scale(true); }

  public double toWorldY(double pixelY) { return maximumY - (pixelY - toPixelY(maximumY)) / scale(false); }

  /** The enabled element under the pixel, the last drawn first, or null. */
  public Element getElementAt(int pixelX, int pixelY) {
    for (int i = elements.size() - 1; i >= 0; i--) {
      if (elements.get(i).isGrabbedAt(toWorldX(pixelX), toWorldY(pixelY))) return elements.get(i);
    }
    return null;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) element.draw(this, g2);
    }
    g2.dispose();
  }
}
