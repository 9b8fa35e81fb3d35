/*
 * Stand-in for the media engine's identifier of a metadata or box type: anything that gives a
 * fixed int code (ConstantIdProvider).
 */
package unnamed;

public interface CodeProvider {
    int getCode();
}
