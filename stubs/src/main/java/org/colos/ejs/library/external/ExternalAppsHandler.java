/* Stands in for the Easy Java Simulations class org.colos.ejs.library.external.ExternalAppsHandler, written for blockupdown. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

/**
 * The external applications of a model. This model connects none, so there are no initial
 * conditions to send again.
 */
public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) { }

  public void resetIC() { }
}
