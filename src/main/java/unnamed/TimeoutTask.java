/*
 * Posted by PluginService.loadHostPage: when the worker's page has not become ready within the
 * limit, the worker is removed and its requests are answered with an error. A later reload bumps
 * the worker's generation, which makes an older task do nothing.
 */
package unnamed;

import tv.prism.sources.PluginService;

public final class TimeoutTask implements Runnable {
    public final PluginWorker worker;
    public final int generation;
    public final PluginService service;

    public TimeoutTask(PluginWorker worker, int generation, PluginService service) {
        this.worker = worker;
        this.generation = generation;
        this.service = service;
    }

    @Override
    public void run() {
        if (worker.generation != generation || worker.busy) {
            return;
        }
        worker.timeoutTask = null;
        service.removeWorker(worker, "插件运行环境加载超时");
    }
}
