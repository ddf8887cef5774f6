/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lordebex.util;

public class XInGeDeviceTokenEven {}
