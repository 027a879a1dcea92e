/*
 * Declares an empty final class with no fields or methods.
 */
package com.xy.intact.utils;

public final class DKTag {
}
