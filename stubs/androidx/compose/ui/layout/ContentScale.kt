/*
 * Stand-in for androidx.compose.ui.layout.ContentScale (see unnamed/Composer.java): how an image
 * fills its box; the stand-in's image node draws no image, so the value is only carried.
 */
package androidx.compose.ui.layout

enum class ContentScale { Crop, Fit, FillBounds, FillWidth, FillHeight, Inside, None }
