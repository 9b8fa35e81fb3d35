/*
 * The done mark a playback resolve sets once its source is resolved (MultiSourceToggler kind 2).
 */
package unnamed

class bm3 {
    @JvmField var n: Boolean = false
}
