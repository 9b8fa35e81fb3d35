/*
 * Holds a fixed set of ScopeKey and NonNullScopeKey constants, each pairing one saver object with
 * one restorer object, plus a helper that maps a value or falls back to Boolean.FALSE. All keys
 * are built once in the static initializer when the class is first initialized, so every reader
 * shares the same instances. Most savers and restorers are new StateSaver, ExtraStateSaver,
 * StateRestorer or ExtraStateRestorer objects that differ only in their integer argument. Only
 * COLOR reuses the shared DefaultStateSaver.INSTANCE and SharedRestorers.DEFAULT. The class
 * is abstract and has only static members, so it is used without an instance.
 */
package unnamed;

public abstract class Codecs {
   public static final ScopeKey RANGE_LIST;
   public static final ScopeKey RANGE;
   public static final ScopeKey VERBATIM_TTS;
   public static final ScopeKey URL;
   public static final ScopeKey LINK;
   public static final ScopeKey CLICKABLE;
   public static final ScopeKey PARAGRAPH;
   public static final ScopeKey SPAN;
   public static final ScopeKey LINK_STYLES;
   public static final ScopeKey colorCodec;
   public static final ScopeKey progressCodec;
   public static final ScopeKey checkboxCodec;
   public static final ScopeKey slotCodec;
   public static final ScopeKey paneCodec;
   public static final ScopeKey gridCodec;
   /**
    * NonNullScopeKey is used for the pager, form, info card, link cell, chip, badge, divider,
    * button, switch and slider keys; all others use ScopeKey.
    */
   public static final NonNullScopeKey COLOR;
   public static final NonNullScopeKey formCodec;
   public static final NonNullScopeKey infoCardCodec;
   public static final NonNullScopeKey linkCellCodec;
   public static final ScopeKey actionBarCodec;
   public static final ScopeKey tabCodec;
   public static final NonNullScopeKey TEXT_UNIT;
   public static final NonNullScopeKey UNIT_TYPE;
   public static final NonNullScopeKey DURATION;
   public static final ScopeKey spacerCodec;
   public static final ScopeKey ENTRY;
   public static final ScopeKey imageCodec;
   public static final NonNullScopeKey buttonCodec;
   public static final NonNullScopeKey switchCodec;
   public static final NonNullScopeKey sliderCodec;

   static {
      new ScopeKey(new StateSaver(9), new StateRestorer(3));
      // No integer argument repeats within any one saver or restorer class across this block, so
      // each key gets its own distinct pair.
      RANGE_LIST = new ScopeKey(new StateSaver(16), new StateRestorer(15));
      RANGE = new ScopeKey(new StateSaver(28), new StateRestorer(27));
      VERBATIM_TTS = new ScopeKey(new ExtraStateSaver(5), new StateRestorer(29));
      URL = new ScopeKey(new ExtraStateSaver(7), new ExtraStateRestorer(0));
      LINK = new ScopeKey(new StateSaver(14), new StateRestorer(12));
      CLICKABLE = new ScopeKey(new StateSaver(25), new StateRestorer(23));
      PARAGRAPH = new ScopeKey(new ExtraStateSaver(6), new ExtraStateRestorer(1));
      SPAN = new ScopeKey(new ExtraStateSaver(8), new ExtraStateRestorer(2));
      LINK_STYLES = new ScopeKey(new ExtraStateSaver(9), new StateRestorer(2));
      colorCodec = new ScopeKey(new StateSaver(10), new StateRestorer(4));
      progressCodec = new ScopeKey(new StateSaver(11), new StateRestorer(5));
      checkboxCodec = new ScopeKey(new StateSaver(12), new StateRestorer(6));
      slotCodec = new ScopeKey(new StateSaver(13), new StateRestorer(7));
      paneCodec = new ScopeKey(new StateSaver(15), new StateRestorer(8));
      new ScopeKey(new StateSaver(17), new StateRestorer(9));
      gridCodec = new ScopeKey(new StateSaver(18), new StateRestorer(10));
      // Unlike every other key, both halves here are shared singletons rather than newly
      // constructed objects.
      COLOR = new NonNullScopeKey(DefaultStateSaver.INSTANCE, SharedRestorers.DEFAULT);
      formCodec = new NonNullScopeKey(new StateSaver(19), new StateRestorer(11));
      infoCardCodec = new NonNullScopeKey(new StateSaver(20), new StateRestorer(13));
      linkCellCodec = new NonNullScopeKey(new StateSaver(21), new StateRestorer(14));
      actionBarCodec = new ScopeKey(new StateSaver(22), new StateRestorer(16));
      tabCodec = new ScopeKey(new StateSaver(23), new StateRestorer(17));
      TEXT_UNIT = new NonNullScopeKey(new StateSaver(24), new StateRestorer(18));
      UNIT_TYPE = new NonNullScopeKey(new StateSaver(26), new StateRestorer(19));
      DURATION = new NonNullScopeKey(new StateSaver(27), new StateRestorer(20));
      spacerCodec = new ScopeKey(new StateSaver(29), new StateRestorer(21));
      ENTRY = new ScopeKey(new ExtraStateSaver(0), new StateRestorer(22));
      imageCodec = new ScopeKey(new ExtraStateSaver(1), new StateRestorer(24));
      buttonCodec = new NonNullScopeKey(new ExtraStateSaver(2), new StateRestorer(25));
      switchCodec = new NonNullScopeKey(new ExtraStateSaver(3), new StateRestorer(26));
      sliderCodec = new NonNullScopeKey(new ExtraStateSaver(4), new StateRestorer(28));
   }

   // Maps a non-null value through the mapper; falls back to FALSE when nothing comes out
   public static final Object decodeOrFalse(Object value, ValueMapper mapper, MapperScope context) {
      // A null value returns FALSE without calling the mapper at all.
      if (value != null) {
         // The mapper receives the context first and the value second. A null result also yields
         // FALSE, so the caller cannot tell a null mapping from a null value. Example:
         // decodeOrFalse(null, m, c) and a mapper returning null for x both give Boolean.FALSE.
         Object mapped = mapper.mapWith(context, value);
         if (mapped != null) {
            return mapped;
         }
      }

      return Boolean.FALSE;
   }
}
