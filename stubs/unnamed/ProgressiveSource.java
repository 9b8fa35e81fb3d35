/*
 * Stand-in for the media engine's progressive media source: one item read from start to end
 * through a data source that its data source factory makes, with the extractors, DRM manager,
 * load-error policy and continue-loading byte count its factory gave it. The player stand-in opens
 * the item through newDataSource and reads no samples.
 */
package unnamed;

public final class ProgressiveSource implements PlayableSource {
    public final ItemInfo item;
    public final ContextProvider dataSourceFactory;
    public final ExtractorSupplier extractors;
    public final DrmManager drmManager;
    public final SpanOwner loadErrorPolicy;
    public final int continueLoadingBytes;

    public ProgressiveSource(ItemInfo item, ContextProvider dataSourceFactory, ExtractorSupplier extractors, DrmManager drmManager,
            SpanOwner loadErrorPolicy, int continueLoadingBytes, Object downloadExecutor) {
        this.item = item;
        this.dataSourceFactory = dataSourceFactory;
        this.extractors = extractors;
        this.drmManager = drmManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingBytes = continueLoadingBytes;
    }

    @Override
    public ItemInfo item() {
        return item;
    }

    @Override
    public DataSource3 newDataSource() {
        return dataSourceFactory.createDataSource();
    }
}
