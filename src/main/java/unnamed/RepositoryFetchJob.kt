/*
 * Runs one fetch request under the manager's permit, keyed by repoResult, and returns whatever
 * that call returns.
 */
package unnamed

internal suspend fun repositoryFetchJob(
    multiRepoManager: MultiRepoManager,
    repoResult: RepoResult?,
    isMatchExact: Boolean,
    workspaceManager: PluginServiceClient,
    jsCoroutineDispatcher: PluginInfo,
    completionHandler: Long,
    installPackageUrl: FrameClock,
    item: String,
    indexInClassDef: ResultCallback,
    durationMs: Int,
    index: Int
): Any? {
    // SubRequest takes index before durationMs, the reverse of this function's parameter order.
    return multiRepoManager.withPermit(
        repoResult,
        SubRequest(
            isMatchExact,
            workspaceManager,
            jsCoroutineDispatcher,
            completionHandler,
            installPackageUrl,
            item,
            indexInClassDef,
            index,
            durationMs,
            null
        )
    )
}
