/*
 * The steps of a QR login or phone pairing, in the order that the status texts switch on: the
 * code loading, waiting for a scan, scanned, connected, saving, confirmed, expired, failed.
 */
package unnamed;

public enum LoginStatus {
    Loading,
    Waiting,
    Scanned,
    Connected,
    Saving,
    Confirmed,
    Expired,
    Failed
}
