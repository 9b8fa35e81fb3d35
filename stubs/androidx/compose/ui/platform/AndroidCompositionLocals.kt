/*
 * Stand-in for androidx.compose.ui.platform's Android composition locals (see unnamed/Composer.java):
 * the host (unnamed.ComposeHost) provides the context, configuration, view and lifecycle owner.
 */
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import unnamed.CompositionLocal

@JvmField
val LocalConfiguration = CompositionLocal(null)

val LocalContext = CompositionLocal(null)

val LocalView = CompositionLocal(null)

val LocalLifecycleOwner = CompositionLocal(null)

/** The configuration local under its short name. */
@JvmField
val a = LocalConfiguration

/** The context local under its short name. */
@JvmField
val b = LocalContext
