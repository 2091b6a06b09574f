/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortaro.csdapp.util;

public class AMapUtils {
}
