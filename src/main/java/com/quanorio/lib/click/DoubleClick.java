/*
 * Marks methods or constructors whose execution lets the next click skip the filter. CLASS
 * retention keeps it in class files but not at runtime.
 */
package com.quanorio.lib.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface DoubleClick {
}
