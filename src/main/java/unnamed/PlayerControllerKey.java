/*
 * The composition local under which a screen hands its player controller down to its content
 * (HomeSectionsKt provides the home's proxy under it); null where no screen provides one.
 */
package unnamed;

public final class PlayerControllerKey {
    public static final ScrollSpec local = new ScrollSpec(() -> null);

    private PlayerControllerKey() {
    }
}
