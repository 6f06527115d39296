/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.JSliderDouble, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over a double range, in 1000 steps, that shows its value with a format such as
 * "mu=0.00".
 */
public class JSliderDouble extends JSlider {
  double minimum = 0.0, maximum = 1.0;
  private DecimalFormat format = new DecimalFormat("0.00");

  public JSliderDouble() {
    super(0, 1000, 0);
    setBorder(new TitledBorder(""));
  }

  double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / getMaximum(); }

  void setDoubleValue(double value) { setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum())); }

  /** The text before the number pattern is kept as it is. */
  void setFormat(String pattern) {
    Matcher matcher = Pattern.compile("(.*?)([0#][0#.,]*)").matcher(pattern);
    if (!matcher.matches()) return;
    String prefix = matcher.group(1).isEmpty() ? "" : "'" + matcher.group(1) + "'";
    format = new DecimalFormat(prefix + matcher.group(2), DecimalFormatSymbols.getInstance(Locale.US));
  }

  void showValue(double value) {
    ((TitledBorder) getBorder()).setTitle(format.format(value));
    repaint();
  }
}
