/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.xy.intact.utils;

public class SignUtils {
}
