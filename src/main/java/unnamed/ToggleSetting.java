/*
 * An on/off setting as a settings row shows it: the key it is stored under and its current flag.
 * SettingWriter kind 8 stores the flag's inverse under the key.
 */
package unnamed;

public final class ToggleSetting {
    public final String key;
    public final boolean flag;

    public ToggleSetting(String key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }
}
