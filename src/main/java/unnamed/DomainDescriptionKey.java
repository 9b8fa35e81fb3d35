/*
 * Holds a domain, a description and a label, with equality and hashing over all three fields, and
 * a string form built from the inherited key, the domain and the description.
 */
package unnamed;

public final class DomainDescriptionKey extends KeyedMetadataEntry {
  public final String description;
  public final String domain;
  public final String label;


  @Override
  public final boolean equals(Object obj) {
    // Equality requires the exact same class, so a subclass instance is never equal. This object's
    // three fields must be non-null, because equals is called on them.
    if (this != obj) {
      if (obj != null) {
        Class fplayer = obj.getClass();
        if (DomainDescriptionKey.class == fplayer) {
          DomainDescriptionKey fplayer2 = (DomainDescriptionKey)obj;
          if (this.description.equals(fplayer2.description) && this.domain.equals(fplayer2.domain) && this.label.equals(fplayer2.label)) {
            return true;
          }
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds domain and then description into 527 through combineHash, then adds label's hashCode.
    // Every field used by equals feeds the hash.
    int i = FontFamilyProvider.mixHash(FontFamilyProvider.mixHash(527, this.domain, 31), this.description, 31);
    return this.label.hashCode() + i;
  }

  @Override
  public final String toString() {
    // label is left out of this text even though it takes part in equality.
    return key + ": domain=" + this.domain + ", description=" + this.description;
  }

  public DomainDescriptionKey(String domain, String description, String label) {
    super("----");
    this.domain = domain;
    this.description = description;
    this.label = label;
  }
}
