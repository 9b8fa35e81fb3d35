/*
 * Indexes certificates by subject name so that the issuer of a given certificate can be found. The
 * constructor groups the input into insertion-ordered sets, one per subject. findIssuer looks up
 * the set for the certificate's issuer name and returns the first member whose public key verifies
 * the certificate's signature, or null when none does.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerIndex implements CertificateSource {
    public final LinkedHashMap bySubject;

    public IssuerIndex(X509Certificate... certificates) {
        LinkedHashMap bySubject = new LinkedHashMap();
        for (X509Certificate cert : certificates) {
            X500Principal subject = cert.getSubjectX500Principal();
            Object set = bySubject.get(subject);
            if (set == null) {
                set = new LinkedHashSet();
                bySubject.put(subject, set);
            }
            ((Set)set).add(cert);
        }
        this.bySubject = bySubject;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal issuerPrincipal = certificate.getIssuerX500Principal();
        Set candidates = (Set) bySubject.get(issuerPrincipal);
        if (candidates == null) {
            return null;
        }
        for (Object candidate : candidates) {
            X509Certificate issuer = (X509Certificate) candidate;
            try {
                // verify throws when the key does not match or the signature fails; any exception
                // just moves on to the next candidate.
                certificate.verify(issuer.getPublicKey());
                return issuer;
            } catch (Exception e) {
                // Not signed by this candidate; try the next one
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object certificate) {
        if (certificate == this) {
            return true;
        }
        if (!(certificate instanceof IssuerIndex)) {
            return false;
        }
        return Objects2.areEqual(((IssuerIndex)certificate).bySubject, bySubject);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same map that equals compares.
        return bySubject.hashCode();
    }
}
