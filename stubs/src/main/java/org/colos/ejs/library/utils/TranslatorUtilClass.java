/* Stands in for the Easy Java Simulations class org.colos.ejs.library.utils.TranslatorUtilClass, written for blockupdown. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Holds the translations of a simulation's texts. None are installed here, so every key keeps
 * its default text.
 */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }

  public String translate(String key, String defaultValue) { return defaultValue; }
}
