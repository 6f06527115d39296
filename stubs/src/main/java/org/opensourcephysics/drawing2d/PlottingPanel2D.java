/* Stands in for the Open Source Physics class org.opensourcephysics.drawing2d.PlottingPanel2D, written for blockupdown. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A drawing panel with axes autoscaled to its visible traces, their ranges labelled, a title and
 * a title for the x axis.
 */
public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "", titleX = "";

  public PlottingPanel2D() { margin = new Insets(25, 60, 35, 20); }

  @Override
  protected void paintComponent(Graphics g) {
    double[] range = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
    for (Element element : elements) {
      if (element.visible && element instanceof InteractiveTrace trace) trace.extend(range);
    }
    minimumX = range[0] < range[1] ? range[0] : range[0] == range[1] ? range[0] - 1 : -1;
    maximumX = range[0] < range[1] ? range[1] : minimumX + 2;
    minimumY = range[2] < range[3] ? range[2] : range[2] == range[3] ? range[2] - 1 : -1;
    maximumY = range[2] < range[3] ? range[3] : minimumY + 2;
    super.paintComponent(g);
    int left = margin.left, top = margin.top, right = getWidth() - margin.right, bottom = getHeight() - margin.bottom;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, right - left, bottom - top);
    // Only the two ends of each axis range are labelled here, with no tick marks between them,
    // unlike the Open Source Physics plotting panels.
    g.drawString(label(minimumX), left, bottom + metrics.getAscent() + 2);
    g.drawString(label(maximumX), right - metrics.stringWidth(label(maximumX)), bottom + metrics.getAscent() + 2);
    g.drawString(label(minimumY), left - metrics.stringWidth(label(minimumY)) - 4, bottom);
    g.drawString(label(maximumY), left - metrics.stringWidth(label(maximumY)) - 4, top + metrics.getAscent());
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 4);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, top - 8);
  }

  private static String label(double value) { return String.format("%.3g", value); }
}
