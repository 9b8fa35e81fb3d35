/*
 * Holds one shared ConflatingJob, built from ServiceFactory.INSTANCE when the class loads.
 */
package unnamed;

public abstract class Defaults3 {

    public static final ConflatingJob defaultSerializer = new ConflatingJob(ServiceFactory.INSTANCE);
}
