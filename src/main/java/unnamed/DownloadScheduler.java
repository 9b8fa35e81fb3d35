/*
 * Contract for starting a transfer from a request and updating progress by value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DownloadScheduler {
    TransferResult startTransfer(long value, TransferRequest request, CoroutineContext flowBase);

    void updateProgress(long value, Cancellable progress);
}
