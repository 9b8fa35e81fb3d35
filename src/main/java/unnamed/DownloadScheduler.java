/*
 * Contract for starting a transfer from a request and updating progress by value.
 */
package unnamed;

public interface DownloadScheduler {
    TransferResult startTransfer(long value, TransferRequest request, FlowBase flowBase);

    void updateProgress(long value, Cancellable progress);
}
