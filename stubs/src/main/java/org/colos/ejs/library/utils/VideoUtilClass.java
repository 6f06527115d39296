/* Stands in for the Easy Java Simulations class org.colos.ejs.library.utils.VideoUtilClass, written for blockupdown. */
package org.colos.ejs.library.utils;

/**
 * The video capture helper of a simulation; blockupdown records no video.
 */
public class VideoUtilClass {
}
