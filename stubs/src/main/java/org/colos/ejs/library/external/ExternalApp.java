/* Stands in for the Easy Java Simulations class org.colos.ejs.library.external.ExternalApp, written for blockupdown. */
package org.colos.ejs.library.external;

/**
 * An external application that a model may exchange values with.
 */
public interface ExternalApp {
}
