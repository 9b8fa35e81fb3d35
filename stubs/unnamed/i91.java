/*
 * Stand-in (see Composer): a ruler of a layout (a named line its children may set); the stand-in
 * lays nothing out, so a ruler only has its identity.
 */
package unnamed;

public class i91 {
}
