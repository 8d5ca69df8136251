/*
 * Returns the share of second not covered by first; for example, (30, 100) gives 70.
 */
@file:JvmName("PackageUtilsKt")

package com.pelvivik.readpdf.utils

fun Pair<Number, Number>.percentage(): Int {
  if (second.toLong() == 0L) return 0

  val difference = second.toLong() - first.toLong()

  return ((difference / second.toLong().toDouble()) * 100).toInt()
}
