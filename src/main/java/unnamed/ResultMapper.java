/*
 * Bundles many two-argument functions in one class, choosing one by the kind fixed at
 * construction. Kinds 0 to 6 search item fields, emit composable rows, build list keys or count.
 * Kinds 7 and above take a CodecContext and turn a value into a plain form made of lists, numbers,
 * strings and Boolean.FALSE, nesting other values through Codecs.decodeOrFalse with the matching
 * codec.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultMapper implements SuspendFunction {
    /**
     * Selects the switch case in invoke. Every value above 28 falls to the default EntryList case.
     */
    public final int kind;

    public ResultMapper(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                FavoriteItem listFunction = (FavoriteItem) object;
                String string = (String) object2;
                listFunction.getClass();
                string.getClass();
                // Searches the item's fields for the string. Both arguments are null-checked first
                // through getClass.
                return RepeatOnLifecycleKt.search(listFunction.fields(), string);
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // The Integer argument is unboxed and then unused. The composable receives changed
                // flags built from 1.
                AacUiUtil.showShimmerRows(Compression.changedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                AacUiUtil.DrawSpacer(Compression.changedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) object).intValue();
                TimeMarker entry = (TimeMarker) object2;
                entry.getClass();
                Object key = null;
                // The key depends on the entry subtype. A LineEntry combines its index with
                // "line-", and a TimeGap combines its endMs with "gap-". Any other subtype reaches
                // Unreachable.fail.
                if (entry instanceof LineEntry) {
                    key = LayoutUtils.concatIntAndString(((LineEntry) entry).index, "line-");
                } else if (entry instanceof TimeGap) {
                    key = LayoutUtils.concatLongAndString(((TimeGap) entry).endMs, "gap-");
                } else {
                    Unreachable.fail();
                }
                return key;
            }
            case 4: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                MarkdownUi.Divider(Compression.changedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer) object).intValue();
                Integer n = (Integer) object2;
                n.intValue();
                // Returns the second argument unchanged; the first is unboxed and dropped.
                return n;
            }
            case 6: {
                int n = (Integer) object;
                kotlin.coroutines.CoroutineContext.Element handler = (kotlin.coroutines.CoroutineContext.Element) object2;
                // Returns the first argument plus one. The handler is cast but not used.
                return n + 1;
            }
            case 7: {
                CodecContext cctx = (CodecContext) object;
                RememberedStateHolder stateHolder = (RememberedStateHolder) object2;
                // Writes each holder's saved state into savedValues under the key it has in the
                // scatter table, so holders still present replace their earlier entries.
                Map map = stateHolder.savedValues;
                ScatterTable stateHolders = stateHolder.stateHolders;
                Object[] objArray = stateHolders.keys;
                Object[] objArray2 = stateHolders.values;
                long[] lArray = stateHolders.metadata;
                // Only words 0 through length minus 2 are scanned.
                int n = lArray.length - 2;
                if (n >= 0) {
                    int n2 = 0;
                    while (true) {
                        int n3;
                        long l = lArray[n2];
                        // each metadata word covers 8 slots; a byte below 0x80 marks a filled slot
                        if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                            // The test above skips a word when every byte has its top bit set and
                            // its lowest bit clear. On the last word n2 equals n, so ~0 >>> 31 is
                            // 1 and only 7 slots are read; earlier words read all 8.
                            int n4 = 8 - (~(n2 - n) >>> 31);
                            for (n3 = 0; n3 < n4; ++n3) {
                                if ((0xFFL & l) < 128L) {
                                    // Slot index is the word index times 8 plus the byte position.
                                    // For example, word 2, byte 3 gives slot 19.
                                    int n5 = (n2 << 3) + n3;
                                    Object object4 = objArray[n5];
                                    FocusManager3 focusManager3 = (FocusManager3) objArray2[n5];
                                    Map map2 = focusManager3.asMap();
                                    // An empty save removes the key, so holders with nothing to
                                    // keep leave no entry behind.
                                    if (map2.isEmpty()) {
                                        map.remove(object4);
                                    } else {
                                        map.put(object4, map2);
                                    }
                                }
                                l >>= 8;
                            }
                            // Only the last word has n4 below 8, so the scan ends after it.
                            if (n4 != 8) break;
                        }
                        if (n2 == n) break;
                        ++n2;
                    }
                }
                // An empty result is returned as null rather than as an empty map.
                return map.isEmpty() ? null : map;
            }
            case 8: {
                CodecContext cctx = (CodecContext) object;
                // Passes the value through unchanged.
                return object2;
            }
            case 9: {
                CodecContext cctx = (CodecContext) object;
                AnnotatedString cursorWrapper = (AnnotatedString) object2;
                // Saves the text and its encoded annotation list as a two-element list.
                return kotlin.collections.CollectionsKt.arrayListOf(cursorWrapper.text, Codecs.decodeOrFalse(cursorWrapper.ranges, Codecs.RANGE_LIST, cctx));
            }
            case 10: {
                CodecContext cctx = (CodecContext) object;
                // The single-value wrappers here and in kinds 13, 15 and 19 to 23 save only their
                // value field.
                return ((DecorationValue) object2).value;
            }
            case 11: {
                CodecContext cctx = (CodecContext) object;
                FloatPair pair = (FloatPair) object2;
                // Boxes both floats into a two-element list.
                return kotlin.collections.CollectionsKt.arrayListOf(new Float[]{pair.first, pair.second});
            }
            case 12: {
                CodecContext cctx = (CodecContext) object;
                UnitPair pair = (UnitPair) object2;
                // Each packed half is rewrapped as a TextUnit and passed through the TEXT_UNIT
                // codec.
                return kotlin.collections.CollectionsKt.arrayListOf(Codecs.decodeOrFalse(new TextUnit(pair.first), Codecs.TEXT_UNIT, cctx), Codecs.decodeOrFalse(new TextUnit(pair.second), Codecs.TEXT_UNIT, cctx));
            }
            case 13: {
                CodecContext cctx = (CodecContext) object;
                return ((TextWeight) object2).weight;
            }
            case 14: {
                CodecContext cctx = (CodecContext) object;
                LinkItem link = (LinkItem) object2;
                return kotlin.collections.CollectionsKt.arrayListOf(link.url, Codecs.decodeOrFalse(link.styles, Codecs.LINK_STYLES, cctx));
            }
            case 15: {
                CodecContext cctx = (CodecContext) object;
                return ((ShiftValue) object2).value;
            }
            case 16: {
                CodecContext cctx = (CodecContext) object;
                List list = (List) object2;
                // Encodes each range through the RANGE codec and keeps list order.
                ArrayList saved = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    saved.add(Codecs.decodeOrFalse((ItemRange) list.get(i), Codecs.RANGE, cctx));
                }
                return saved;
            }
            case 17: {
                CodecContext cctx = (CodecContext) object;
                TextRange textRange = (TextRange) object2;
                // Splits the packed range: the upper 32 bits give the first int and the lower 32
                // bits the second. For example, packed 0x0000000500000009 is saved as [5, 9].
                return kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{(int) (textRange.packedValue >> 32), (int) (0xFFFFFFFFL & textRange.packedValue)});
            }
            case 18: {
                CodecContext cctx = (CodecContext) object;
                TextShadow shadow = (TextShadow) object2;
                // Colour and offset are rewrapped and encoded through their codecs, and blur is
                // stored as it is.
                return kotlin.collections.CollectionsKt.arrayListOf(Codecs.decodeOrFalse(new Color2(shadow.color), Codecs.COLOR, cctx), Codecs.decodeOrFalse(new DurationHolder(shadow.offset), Codecs.DURATION, cctx), shadow.blur);
            }
            case 19: {
                CodecContext cctx = (CodecContext) object;
                return ((TextAlignValue) object2).value;
            }
            case 20: {
                CodecContext cctx = (CodecContext) object;
                return ((DirectionValue) object2).value;
            }
            case 21: {
                CodecContext cctx = (CodecContext) object;
                return ((HyphensValue) object2).value;
            }
            case 22: {
                CodecContext cctx = (CodecContext) object;
                return ((WeightValue) object2).value;
            }
            case 23: {
                CodecContext cctx = (CodecContext) object;
                return ((FontStyleValue) object2).value;
            }
            case 24: {
                CodecContext cctx = (CodecContext) object;
                TextUnit textUnit = (TextUnit) object2;
                long l = TextUnit.UNSET;
                Object saved;
                // The unset unit is saved as Boolean.FALSE. Any other unit becomes its value plus
                // its unit type, with the type encoded through UNIT_TYPE.
                if (textUnit == null ? false : TextUnit.packedEquals(textUnit.packedValue, l)) {
                    saved = Boolean.FALSE;
                } else {
                    Float value = TextUnit.getValue(textUnit.packedValue);
                    long unit = TextUnit.unitOf(textUnit.packedValue);
                    saved = kotlin.collections.CollectionsKt.arrayListOf(value, Codecs.decodeOrFalse(new UnitType(unit), Codecs.UNIT_TYPE, cctx));
                }
                return saved;
            }
            case 25: {
                CodecContext cctx = (CodecContext) object;
                ClickableItem clickable = (ClickableItem) object2;
                return kotlin.collections.CollectionsKt.arrayListOf(clickable.tag, Codecs.decodeOrFalse(clickable.styles, Codecs.LINK_STYLES, cctx));
            }
            case 26: {
                CodecContext cctx = (CodecContext) object;
                long l = ((UnitType) object2).packedValue;
                // Two recognised packed unit types map to 0 and 1, and any other type is saved as
                // Boolean.FALSE.
                return UnitType.packedEquals(l, 8589934592L) ? Integer.valueOf(0)
                        : UnitType.packedEquals(l, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
            }
            case 27: {
                CodecContext cctx = (CodecContext) object;
                DurationHolder durationHolder = (DurationHolder) object2;
                // A packed value equal to the constant is saved as Boolean.FALSE. Otherwise the
                // upper and lower 32 bits are read as float bits and saved as a two-float list.
                return (durationHolder == null ? false : DurationHolder.packedEquals(durationHolder.packedValue, 9205357640488583168L)) ? Boolean.FALSE
                        : kotlin.collections.CollectionsKt.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (durationHolder.packedValue >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (durationHolder.packedValue & 0xFFFFFFFFL)))});
            }
            case 28: {
                CodecContext cctx = (CodecContext) object;
                ItemRange line = (ItemRange) object2;
                Object keysAndFields = line.item;
                AnnotationKind itemKind;
                // Classifies the item by runtime type, testing in order. Any type outside the
                // seven listed throws UnsupportedOperationException.
                if (keysAndFields instanceof ParagraphItem) {
                    itemKind = AnnotationKind.Paragraph;
                } else if (keysAndFields instanceof SpanItem) {
                    itemKind = AnnotationKind.Span;
                } else if (keysAndFields instanceof VerbatimTtsItem) {
                    itemKind = AnnotationKind.VerbatimTts;
                } else if (keysAndFields instanceof UrlItem) {
                    itemKind = AnnotationKind.Url;
                } else if (keysAndFields instanceof LinkItem) {
                    itemKind = AnnotationKind.Link;
                } else if (keysAndFields instanceof ClickableItem) {
                    itemKind = AnnotationKind.Clickable;
                } else {
                    if (!(keysAndFields instanceof StringItem)) {
                        throw new UnsupportedOperationException();
                    }
                    itemKind = AnnotationKind.String;
                }
                Object saved;
                // The kind's ordinal picks the matching codec. A StringItem is saved as its raw
                // value with no codec.
                switch (itemKind.ordinal()) {
                    case 0: {
                        keysAndFields.getClass();
                        saved = Codecs.decodeOrFalse((ParagraphItem) keysAndFields, Codecs.PARAGRAPH, cctx);
                        break;
                    }
                    case 1: {
                        keysAndFields.getClass();
                        saved = Codecs.decodeOrFalse((SpanItem) keysAndFields, Codecs.SPAN, cctx);
                        break;
                    }
                    case 2: {
                        keysAndFields.getClass();
                        saved = Codecs.decodeOrFalse((VerbatimTtsItem) keysAndFields, Codecs.VERBATIM_TTS, cctx);
                        break;
                    }
                    case 3: {
                        keysAndFields.getClass();
                        saved = Codecs.decodeOrFalse((UrlItem) keysAndFields, Codecs.URL, cctx);
                        break;
                    }
                    case 4: {
                        keysAndFields.getClass();
                        saved = Codecs.decodeOrFalse((LinkItem) keysAndFields, Codecs.LINK, cctx);
                        break;
                    }
                    case 5: {
                        keysAndFields.getClass();
                        saved = Codecs.decodeOrFalse((ClickableItem) keysAndFields, Codecs.CLICKABLE, cctx);
                        break;
                    }
                    case 6: {
                        keysAndFields.getClass();
                        saved = ((StringItem) keysAndFields).value;
                        break;
                    }
                    default:
                        Unreachable.fail();
                        return null;
                }
                // The saved form is a five-element list: kind, encoded item, start, end and tag.
                return kotlin.collections.CollectionsKt.arrayListOf(itemKind, saved, line.start, line.end, line.tag);
            }
            default: {
                CodecContext cctx = (CodecContext) object;
                List entries = ((EntryList) object2).entries;
                ArrayList saved = new ArrayList<>(entries.size());
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    // Encodes every entry through the ENTRY codec in order, into a list presized
                    // to the entry count.
                    saved.add(Codecs.decodeOrFalse((ListEntry) entries.get(i), Codecs.ENTRY, cctx));
                }
                return saved;
            }
        }
    }

    public ResultMapper(int n, int kind) {
        // n is not stored; only kind reaches the field.
        this.kind = kind;
    }
}
