/*
 * Builds a ProgressiveSource for each item from a fixed data source factory, extractor set and
 * load-error policy, plus a 1048576-byte value and a DRM manager looked up per item. The setters
 * other than setStyle ignore their argument but return this, so calls can still be chained.
 */
package unnamed;

public final class ExoMediaSourceFactory implements ChainableBuilder {
   public final ContextProvider dataSourceFactory;
   public final ExtractorSupplier extractorsFactory;
   public StyleOption drmProvider;
   public final SpanOwner loadErrorPolicy;
   public final int continueLoadingBytes;

   public ExoMediaSourceFactory(ContextProvider dataSourceFactory, ExtractorSource extractorSource) {
      ExtractorSupplier extractors = new ExtractorSupplier(28, extractorSource);
      ColorScheme3 drm = new ColorScheme3(10);
      SpanOwner policy = new SpanOwner(4);
      this.dataSourceFactory = dataSourceFactory;
      this.extractorsFactory = extractors;
      this.drmProvider = drm;
      this.loadErrorPolicy = policy;
      // 1048576 bytes is 1 MiB, and every built source receives it.
      this.continueLoadingBytes = 1048576;
   }

   @Override
   public ChainableBuilder setEnabled(boolean enabled) {
      return this;
   }

   @Override
   public ChainableBuilder setListener(SpanOwner listener) {
      return this;
   }

   @Override
   public PlayableSource build(ItemInfo item) {
      // fails fast when the item has no local configuration
      item.localConfig.getClass();
      // The provider is consulted on every build, so a provider set through setStyle affects only
      // sources built after that call.
      DrmManager drmManager = this.drmProvider.get(item);
      int bytes = this.continueLoadingBytes;
      ContextProvider dataSource = this.dataSourceFactory;
      ExtractorSupplier extractors = this.extractorsFactory;
      SpanOwner policy = this.loadErrorPolicy;
      return new ProgressiveSource(item, dataSource, extractors, drmManager, policy, bytes, null);
   }

   @Override
   public ChainableBuilder setStyle(StyleOption provider) {
      // A null provider is rejected here instead of being replaced by a default.
      Checks.checkNotNull(provider, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
      this.drmProvider = provider;
      return this;
   }

   @Override
   public ChainableBuilder setCount(int count) {
      return this;
   }
}
