/*
 * A value holder for a settings section string. Two instances are equal exactly when their
 * sections are equal, and the hash code and text form come from the same field.
 */
package unnamed;

public final class SettingsUiState {
    public final String section;

    public SettingsUiState(String section) {
        this.section = section;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState state = (SettingsUiState) other;
        if (!Objects2.areEqual(this.section, state.section)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.section.hashCode();
    }

    @Override
    public final String toString() {
        return SharedHelpers.concat("SettingsUiState(section=", this.section, ")");
    }
}
