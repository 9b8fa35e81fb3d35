/*
 * A last test a caller adds before a result is stored in the ContentCache; it answers a Boolean.
 */
package unnamed;

public interface Check2 {
    Object check();
}
