/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by any registry here).
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
