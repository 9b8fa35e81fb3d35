/*
 * Runs the first steps.size stored steps in order, passing each one a new Mapper made from 7 and
 * insets.
 */
package unnamed

class SuspendStepRunner {
    val steps = ObjectList(arrayOfNulls<Step>(16))

    suspend fun runAll(insets: Insets) {
        val content = steps.content
        val size = steps.size
        for (i in 0 until size) {
            val step = content[i] as Step
            step.run(Mapper(7, insets))
        }
    }
}
