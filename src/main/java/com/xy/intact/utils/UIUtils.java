/*
 * Declares an empty class with no fields or methods.
 */
package com.xy.intact.utils;

public class UIUtils {
}
