/*
 * Stand-in for the UI toolkit's @Composable marker (see Composer). With no compiler plugin it is a
 * plain annotation: Kotlin composables reach their composer through Composer.current().
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER
)
annotation class Composable
