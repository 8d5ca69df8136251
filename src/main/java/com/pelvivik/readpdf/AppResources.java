/*
 * Holds resource-id tables as nested static classes, one per resource kind. Every one of them is
 * empty except styleable, whose attributes array lists six int ids in a fixed order.
 */
package com.pelvivik.readpdf;

public final class AppResources {

  public static final class anim {
  }

  public static final class array {
  }

  public static final class attr {
  }

  public static final class color {
  }

  public static final class drawable {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class mipmap {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] attributes = { 2130968677, 2130969557, 2130969596, 2130969681, 2130969849, 2130969939 };
  }

  public static final class xml {
  }
}
