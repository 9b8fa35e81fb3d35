/*
 * Draws the update dialog card: a header with title, version details and a close button, then
 * either a QR page for opening the download link on a phone, or the release notes, the download
 * status with a progress bar and a row of action buttons. invoke emits every layout node by hand
 * with one repeated sequence and closes each node with composer.end(true). qrVisibleState chooses
 * between the two bodies, and remembered ActionRunner lambdas act on it. downloadState and info
 * decide which buttons appear. Parsed notes are cached per notes string.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds every input of one dialog composition; invoke reads these fields on each run and never
 * writes them.
 */
public final class UpdatePageContent implements Callback2 {
    public final PrismColors colors;

    /**
     * Scroll state for the notes column; a different listState rebuilds the remembered key handler
     * that scrolls the notes.
     */
    public final ItemState listState;

    /**
     * Drives the status text, the progress bar and which primary button is shown; its instance
     * identity also keys the remembered close action.
     */
    public final AppUpdateState downloadState;

    /**
     * Runs from both the header close button, wrapped in a remembered ActionLambda, and the cancel
     * button shown while downloadState is active.
     */
    public final Action onClose;

    /**
     * Shown as a button only while downloadState is not active; it is also captured in the close
     * action.
     */
    public final Action onLater;

    /**
     * Offered only when info is non-null and downloadState is not active.
     */
    public final Action onSkip;

    /**
     * Reached only when downloadState is not active and apkFile is set; this takes precedence over
     * download and recheck.
     */
    public final Action onInstall;

    /**
     * Used when no APK is present and info exists; after a failure the same button shows the retry
     * label.
     */
    public final Action onDownload;

    /**
     * Last-resort primary action when there is no active work, no APK and no release info.
     */
    public final Action onRecheck;

    /**
     * Release details; null switches the title, hides the notes card and the skip button, and
     * makes fallbackName the QR target.
     */
    public final ReleaseInfo info;

    /**
     * Encoded into the QR code in place of info.pageUrl when info is null.
     */
    public final String fallbackName;

    /**
     * Focus argument for the notes card; it is also captured by the close button key handler.
     */
    public final Callback3 cardShape;

    /**
     * Together with listState, keys the remembered ScrollKeyHandler attached to the notes box.
     */
    public final CoroutineScope listCallbacks;

    /**
     * Focus argument for the close button; it is also captured by the back and notes-card key
     * handlers.
     */
    public final Callback3 buttonShape;

    /**
     * Focus argument for the back button and the primary action button.
     */
    public final Callback3 secondaryShape;

    /**
     * True shows the QR page instead of the notes and buttons; the phone-download and back buttons
     * run remembered ActionRunner instances built on it.
     */
    public final MutableState qrVisibleState;

    /**
     * Appended to every button in the bottom row; the primary button gets it after its focus
     * modifier.
     */
    public final Modifier buttonModifier;

    /**
     * Stores every argument unchanged; info may be null, and invoke branches on that.
     */
    public UpdatePageContent(PrismColors colors, ReleaseInfo info, String fallbackName, Callback3 cardShape, ItemState listState, CoroutineScope listCallbacks, AppUpdateState downloadState, Action onClose, Action onLater, Callback3 buttonShape, Callback3 secondaryShape, MutableState qrVisibleState, Modifier buttonModifier, Action onInstall, Action onDownload, Action onRecheck, Action onSkip) {
        this.colors = colors;
        this.info = info;
        this.fallbackName = fallbackName;
        this.cardShape = cardShape;
        this.listState = listState;
        this.listCallbacks = listCallbacks;
        this.downloadState = downloadState;
        this.onClose = onClose;
        this.onLater = onLater;
        this.buttonShape = buttonShape;
        this.secondaryShape = secondaryShape;
        this.qrVisibleState = qrVisibleState;
        this.buttonModifier = buttonModifier;
        this.onInstall = onInstall;
        this.onDownload = onDownload;
        this.onRecheck = onRecheck;
        this.onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Fetched once and reused for every layout node emitted below: measure policy, locals, key
        // hash and modifier are written in that order.
        Object setModifier = UiNode.SET;
        Object setKeyHash = UiNode.SET;
        Object setLocals = UiNode.SET;
        NodeSetter setMeasurePolicy = MediaHelper.BUFFER_SIZE_SMALL;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changedObj;
        // Alignment and bias constants shared by several rows, columns and boxes below.
        Alignment alignment2 = Alignments.ALIGN_TOP_START;
        VerticalBias scaleFitCenter = Alignments.SCALE_FIT_CENTER;
        IconSpecKey scaleCropStart = Alignments.SCALE_CROP_START;
        // The composer decides from bit 0 of the flags and from whether the low two bits differ
        // from 2; when it declines, the else branch skips to the group end and the previous output
        // stays.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Blur comes before the card, and the animated alpha is read below to offset it, so
            // every recomposition follows the animation.
            AuraUi.applyBlurEffect(null, 0, false, composer, 0, 7);
            AnimatedAlpha animState = AuraUi.rememberAnimatedAlpha(composer);
            ButtonStyle cardCorners = DpFactory.fromPercent(20.0F);
            Modifier base = Modifier.INSTANCE;
            // Card sizing: padding of 16 and 0, width capped at 680, full width, height capped at
            // 510, then shifted by the current alpha value from animState.
            Modifier fillMax = AuraUi.decorate(BoxLayout.heightInDefault(BoxLayout.fillMaxWidth(BoxLayout.widthIn(ObjectUtils.paddingDefault(base, 16.0F, 0.0F, 2), 0.0F, 680.0F, 1), 1.0F), 0.0F, 510.0F, 1),
                    ((Number) animState.alpha.getValue()).floatValue());

            // Surface with 20-radius corners in the dialog colors, then 24 of inner padding around
            // all content.
            Modifier padding = ObjectUtils.padding(AuraUi.surface(fillMax, cardCorners, colors, null, null, composer, 24576, 116), 24.0F);

            // Outer column that spaces its children by 12; this node stays open until the final
            // composer.end(true) near the end of invoke.
            MeasurePolicy rowLayoutResult = ColumnPolicies.columnPolicy(new SpacedAlignedArrangement(12.0F, Alignment.START), scaleCropStart, composer, 6);
            // Node emission sequence, repeated for every layout below. Fold the 64-bit compound
            // key into an int, capture the locals, materialize the modifier, then create or reuse
            // the node. The four setters must come after createNode or useNode so that they write
            // into that node.
            long keyHash = composer.compoundKeyHash;
            // XOR of the high and low halves; for example keyHash 0x0000000100000002 gives 1 ^ 2 =
            // 3.
            int hash = (int) (keyHash ^ (keyHash >>> 32));
            PersistentMap locals = composer.currentLocals();
            Modifier modifier2 = Closeables.materialize(composer, padding);
            composer.startReusableNode();

            boolean inserting = composer.inserting;
            ComposeKeys composeKeys = NodeFactories.LAYOUT_NODE;
            // inserting is true only on the first composition of this slot, so the node is created
            // once and reused afterwards.
            if (inserting) {
                composer.createNode(composeKeys);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, rowLayoutResult);
            ComposeUtils.set(setLocals, composer, locals);
            ComposerSupport.setKeyHash(hash, composer, setKeyHash, composer);
            ComposeUtils.set(setModifier, composer, modifier2);

            // Header: title column and close button
            Modifier fillMaxWidth = BoxLayout.fillMaxWidth(base, 1.0F);
            // Header row across the full width; the title column takes the remaining space and the
            // close button follows it.
            MeasurePolicy boxMeasurePolicy = RowUtils.row(LayoutKit.HORIZONTAL_START, scaleFitCenter, composer, 48);
            long keyHash2 = composer.compoundKeyHash;
            int hash2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
            PersistentMap locals2 = composer.currentLocals();
            Modifier modifier3 = Closeables.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeKeys);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, boxMeasurePolicy);
            ComposeUtils.set(setLocals, composer, locals2);
            ComposerSupport.setKeyHash(hash2, composer, setKeyHash, composer);
            ComposeUtils.set(setModifier, composer, modifier3);

            // Weight 1 with fill makes the title column take all the width the close button
            // leaves.
            FillWeight weight = new FillWeight(1.0F, true);
            MeasurePolicy columnMeasurePolicy = ColumnPolicies.columnPolicy(LayoutKit.VERTICAL_TOP, scaleCropStart, composer, 0);
            long keyHash3 = composer.compoundKeyHash;
            int hash3 = (int) (keyHash3 ^ (keyHash3 >>> 32));
            PersistentMap locals3 = composer.currentLocals();
            Modifier modifier4 = Closeables.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeKeys);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, columnMeasurePolicy);
            ComposeUtils.set(setLocals, composer, locals3);
            ComposerSupport.setKeyHash(hash3, composer, setKeyHash, composer);
            ComposeUtils.set(setModifier, composer, modifier4);

            // Without info there is no version to show, so a fixed check-for-updates title is used
            // instead.
            String format = info != null ? "PrismAura ".concat(info.versionName) : "检查更新";
            TextComposable.text(format, null, colors.foreground, TextUnits.sp(20), TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);

            // The subtitle starts from the fixed current-version label; with info it appends " ·
            // size · date", where the size comes from formatBytes.
            String format2 = "当前 0.12.1".concat(info != null ? " · " + MarkdownUi.formatBytes(info.size) + " · " + info.releaseDate : "");
            TextComposable.text(format2, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // Closes the title column, so the close button becomes the row's second child.
            composer.end(true);

            // The close action is rebuilt when the downloadState instance, onClose or onLater
            // changes. The non-short-circuit | runs every check, so each stored comparison value
            // stays current.
            boolean changed = composer.changedInstance(this.downloadState) | composer.changed(this.onClose) | composer.changed(this.onLater);
            Object remembered = composer.rememberedValue();
            // EMPTY marks a slot that has nothing cached yet, so the first composition always
            // builds the value.
            EmptyMarker empty = EmptyMarker.marker;
            if (changed || remembered == empty) {
                remembered = new ActionLambda(this.downloadState, this.onClose, this.onLater, 27);
                composer.updateRememberedValue(remembered);
            }
            Action4 closeAction = (Action4) remembered;
            Modifier closeModifier = Layout2.withFocus(base, this.buttonShape);
            // The close key handler is rebuilt only when info changes; the shapes and
            // qrVisibleState it captures come from the last such build.
            boolean infoChanged = composer.changed(info);
            Object closeKeys = composer.rememberedValue();
            if (infoChanged || closeKeys == empty) {
                closeKeys = new KeyLambda(info, this.cardShape, this.secondaryShape, this.qrVisibleState, 13, false);
                composer.updateRememberedValue(closeKeys);
            }
            // The close button shows the close icon with its accessibility label and runs
            // closeAction; the key handler wraps its focus modifier.
            MusicSourceUi.iconButton("close", "关闭", closeAction, MusicSourceUi.onKeyEvent(closeModifier, (KeyHandler) closeKeys), false, 0.0F, 0.0F, composer, 54, 112);
            // Closes the header row.
            composer.end(true);

            // Reading qrVisibleState here ties this composition to it, so toggling it switches
            // between the QR page and the notes page.
            if ((Boolean) this.qrVisibleState.getValue()) {
                // QR code page for downloading on a phone
                composer.startReplaceGroup(-664696565);
                // info.pageUrl is used when present; fallbackName is encoded only when info is
                // null.
                String pageUrl = info != null ? info.pageUrl : this.fallbackName;
                boolean urlChanged = composer.changed(pageUrl);
                Object qrValue = composer.rememberedValue();
                // Encoding runs only when the URL changes or on the first composition.
                if (urlChanged || qrValue == empty) {
                    Object encoded;
                    try {
                        encoded = QrCodes.create(6, pageUrl);
                    } catch (Throwable th) {
                        encoded = new ErrorResult(th);
                    }
                    // A failed encode caches null, so no retry happens until pageUrl changes; the
                    // row then shows only the text column.
                    qrValue = (Bitmap) (encoded instanceof ErrorResult ? null : encoded);
                    composer.updateRememberedValue(qrValue);
                }
                Bitmap bitmap = (Bitmap) qrValue;

                Modifier qrRowModifier = BoxLayout.fillMaxWidth(base, 1.0F);
                // Spacing of 20 between the QR image and its text column.
                MeasurePolicy rowMeasurePolicy = RowUtils.row(new SpacedAlignedArrangement(20.0F, Alignment.START), scaleFitCenter, composer, 54);
                long keyHash4 = composer.compoundKeyHash;
                int hash4 = (int) (keyHash4 ^ (keyHash4 >>> 32));
                PersistentMap locals4 = composer.currentLocals();
                Modifier modifier5 = Closeables.materialize(composer, qrRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeKeys);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(setMeasurePolicy, composer, rowMeasurePolicy);
                ComposeUtils.set(setLocals, composer, locals4);
                ComposerSupport.setKeyHash(hash4, composer, setKeyHash, composer);
                ComposeUtils.set(setModifier, composer, modifier5);

                // Each branch opens its own replace group, so adding or dropping the image keeps
                // later siblings in consistent slots; the else group stays empty.
                if (bitmap != null) {
                    composer.startReplaceGroup(-633572628);
                    // The image is 175 on each side, and the string is its accessibility
                    // description.
                    LayoutKit.image(new ImageSource(bitmap), "手机下载页面二维码", BoxLayout.size(base, 175.0F), composer, 432);
                } else {
                    composer.startReplaceGroup(1815806391);
                }
                composer.end(false);

                // The text column takes the width left beside the image, or the whole row when
                // bitmap is null.
                FillWeight textWeight = new FillWeight(1.0F, true);
                MeasurePolicy columnMeasurePolicy2 = ColumnPolicies.columnPolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), scaleCropStart, composer, 6);
                long keyHash5 = composer.compoundKeyHash;
                int hash5 = (int) (keyHash5 ^ (keyHash5 >>> 32));
                PersistentMap locals5 = composer.currentLocals();
                Modifier modifier6 = Closeables.materialize(composer, textWeight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeKeys);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(setMeasurePolicy, composer, columnMeasurePolicy2);
                ComposeUtils.set(setLocals, composer, locals5);
                ComposerSupport.setKeyHash(hash5, composer, setKeyHash, composer);
                ComposeUtils.set(setModifier, composer, modifier6);

                TextComposable.text("用手机打开下载页", null, colors.foreground, TextUnits.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);

                TextComposable.text("电视下载失败时，可换用手机网络下载 APK，再通过 U 盘或局域网工具安装到电视。", null, colors.muted, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);

                // The URL is also printed as small secondary text, so it is still available when
                // bitmap is null.
                TextComposable.text(pageUrl, null, colors.muted, TextUnits.sp(10), null, null, 0L, null, 0L, 2, false, 3, 0, null, null, composer, 3072, 3120, 120818);

                // Cached only when the slot is empty, so this ActionRunner keeps the
                // qrVisibleState instance seen on the first composition even if the field later
                // holds another.
                Object hideQr = composer.rememberedValue();
                if (hideQr == empty) {
                    hideQr = new ActionRunner(this.qrVisibleState, 17);
                    composer.updateRememberedValue(hideQr);
                }
                Action4 backAction = (Action4) hideQr;
                Modifier backModifier = Layout2.withFocus(base, this.secondaryShape);
                Object backKeys = composer.rememberedValue();
                // The back button key handler is likewise built once and captures buttonShape.
                if (backKeys == empty) {
                    backKeys = new NavigationLambda(this.buttonShape, 11);
                    composer.updateRememberedValue(backKeys);
                }
                // The back button runs backAction to return to the notes page.
                AuraUi.button("返回更新说明", backAction, MusicSourceUi.onKeyEvent(backModifier, (KeyHandler) backKeys), false, false, null, null, null, null, 0.0F, false, false, composer, 54, 0, 8184);
                // Closes the text column, the QR row and the replace group opened at the top of
                // this branch, in reverse order of opening.
                ComposerSupport.endNodes(composer, true, true, false);
            } else {
                // Notes page: the release notes card (only with info), the status, an optional
                // progress bar and the button row.
                composer.startReplaceGroup(-663601521);
                if (info != null) {
                    String notes = info.notes;
                    composer.startReplaceGroup(-663619098);
                    // Parsed nodes are cached per notes string; equal notes reuse the list without
                    // parsing again.
                    boolean notesChanged = composer.changed(notes);
                    Object parsed = composer.rememberedValue();
                    if (notesChanged || parsed == empty) {
                        // Parse the release notes line by line into display nodes
                        List lines = StringUtils.lines(notes);
                        // nodes becomes the cached value unless it ends up empty, in which case a
                        // placeholder list replaces it.
                        ArrayList nodes = new ArrayList<>();
                        parsed = nodes;
                        int index = 0;
                        // index advances in three places: the quote loop moves past a whole block,
                        // the heading/link/text branch adds one before continue, and the final
                        // increment handles skipped lines.
                        while (index < lines.size()) {
                            String line = StringUtils.trim((String) lines.get(index)).toString();
                            // Blank lines and lines starting with '<' produce no node.
                            if (line.length() != 0 && !NumberUtils.startsWith(line, "<", false)) {
                                // A line starting with '>' opens a quote block; each following
                                // line that also starts with '>' after trimming joins it.
                                if (NumberUtils.startsWith(line, ">", false)) {
                                    ArrayList quoteLines = new ArrayList<>();
                                    // The loop starts at the current line, which already starts
                                    // with '>', so at least one line is consumed and the outer
                                    // loop always progresses. Each line has QUOTE_PREFIX removed
                                    // and is trimmed again.
                                    for (; index < lines.size()
                                            && NumberUtils.startsWith(StringUtils.trim((String) lines.get(index)).toString(), ">", false); index++) {
                                        String quoted = StringUtils.trim((String) lines.get(index)).toString();
                                        quoteLines.add(StringUtils.trim(MarkdownUi.QUOTE_PREFIX.replace(quoted, "")).toString());
                                    }
                                    // Finds the first non-empty quoted line. For example, ['',
                                    // 'a', 'b'] gives firstIndex 1. If every line is empty,
                                    // firstIndex stays -1 and the block adds nothing.
                                    Iterator it = quoteLines.iterator();
                                    int position = 0;
                                    int firstIndex;
                                    while (true) {
                                        if (!it.hasNext()) {
                                            firstIndex = -1;
                                            break;
                                        } else if (((String) it.next()).length() > 0) {
                                            firstIndex = position;
                                            break;
                                        } else {
                                            position++;
                                        }
                                    }
                                    if (firstIndex >= 0) {
                                        // When the first non-empty line matches CALLOUT_PATTERN in
                                        // full, the block becomes a callout and that line serves
                                        // only as its header.
                                        VersionMatcher calloutMatch = MarkdownUi.CALLOUT_PATTERN.matchEntire((CharSequence) quoteLines.get(firstIndex));
                                        if (calloutMatch != null) {
                                            Object typeResult;
                                            try {
                                                // Group 1 is uppercased with Locale.ROOT, so letter
                                                // case and device locale do not affect the enum
                                                // lookup; valueOf throws for unknown names.
                                                String typeName = ((String) ((GroupList) calloutMatch.groupValues()).get(1)).toUpperCase(Locale.ROOT);
                                                typeResult = CalloutKind.valueOf(typeName);
                                            } catch (Throwable th) {
                                                typeResult = new ErrorResult(th);
                                            }
                                            // Unknown type names fall back to NOTE rather than
                                            // dropping the block.
                                            if (typeResult instanceof ErrorResult) {
                                                typeResult = CalloutKind.NOTE;
                                            }
                                            CalloutKind calloutType = (CalloutKind) typeResult;
                                            // The body starts after the header line. With ['',
                                            // 'H', 'x', '', 'y'], firstIndex becomes 2 and the
                                            // filtered body is ['x', 'y'].
                                            firstIndex++;
                                            Iterable rest = ListUtils2.drop(quoteLines, firstIndex);
                                            ArrayList bodyLines = new ArrayList<>();
                                            for (Object item : rest) {
                                                String text = (String) item;
                                                if (text.length() > 0 && !NumberUtils.startsWith(text, "<", false)) {
                                                    bodyLines.add(item);
                                                }
                                            }
                                            // A callout whose body is empty after filtering is
                                            // dropped entirely, header included.
                                            if (!bodyLines.isEmpty()) {
                                                nodes.add(new CalloutMarkdown(calloutType, bodyLines));
                                            }
                                        } else {
                                            // Plain quote: every non-empty line that does not
                                            // start with '<' is kept, in order.
                                            ArrayList bodyLines = new ArrayList<>();
                                            int size = quoteLines.size();
                                            int quoteIndex = 0;
                                            while (quoteIndex < size) {
                                                Object item = quoteLines.get(quoteIndex);
                                                quoteIndex++;
                                                String text = (String) item;
                                                if (text.length() > 0 && !NumberUtils.startsWith(text, "<", false)) {
                                                    bodyLines.add(item);
                                                }
                                            }
                                            if (!bodyLines.isEmpty()) {
                                                nodes.add(new Quote(bodyLines));
                                            }
                                        }
                                    }
                                } else {
                                    // Outside quotes, a line is tried as a heading, then as a
                                    // link, then as plain text; the first full match wins.
                                    VersionMatcher headingMatch = MarkdownUi.HEADING_PATTERN.matchEntire(line);
                                    if (headingMatch != null) {
                                        // The heading text is group 2 trimmed, and the level is
                                        // the length of group 1; a three-character group 1 gives
                                        // level 3.
                                        nodes.add(new HeadingMarkdown(StringUtils.trim((String) ((GroupList) headingMatch.groupValues()).get(2)).toString(),
                                                ((String) ((GroupList) headingMatch.groupValues()).get(1)).length()));
                                    } else {
                                        VersionMatcher linkMatch = MarkdownUi.LINK_PATTERN.matchEntire(line);
                                        if (linkMatch != null) {
                                            // Only the trimmed group 1 of the link match is
                                            // stored.
                                            nodes.add(new ListMarkdown(StringUtils.trim((String) ((GroupList) linkMatch.groupValues()).get(1)).toString()));
                                        } else {
                                            nodes.add(new RuleMarkdown(line));
                                        }
                                    }
                                    index++;
                                }
                                // Skips the trailing increment, because both branches above have
                                // already advanced index.
                                continue;
                            }
                            // Reached only for blank lines and lines starting with '<'.
                            index++;
                        }
                        // Notes that yield no nodes cache a single placeholder text saying that no
                        // notes were provided, so the card is never blank.
                        if (nodes.isEmpty()) {
                            parsed = CollectionFactory.listOf(new RuleMarkdown("此版本未提供更新说明，可在手机下载页面查看发布信息。"));
                        }
                        composer.updateRememberedValue(parsed);
                    }
                    List noteNodes = (List) parsed;
                    // Notes card: full width, height between 84 and 230, weight 1 without forced
                    // fill, and focusable through cardShape.
                    Modifier cardModifier = Layout2.withFocus(BoxLayout.heightIn(BoxLayout.fillMaxWidth(base, 1.0F), 84.0F, 230.0F).then(new FillWeight(1.0F, false)), this.cardShape);
                    Object cardKeys = composer.rememberedValue();
                    // Built once; it captures buttonShape and secondaryShape from the first
                    // composition.
                    if (cardKeys == empty) {
                        cardKeys = new ScrollFocusLambda(this.buttonShape, this.secondaryShape, 10);
                        composer.updateRememberedValue(cardKeys);
                    }
                    // Focus indication is layered over the key-handled card modifier.
                    Modifier highlighted = FocusStyles.indication(MusicSourceUi.onKeyEvent(cardModifier, (KeyHandler) cardKeys), null, 1.0F, null, composer, 384, 5);
                    ItemState listState = this.listState;
                    // The scroll handler is rebuilt when listState changes or listCallbacks is a
                    // different instance.
                    boolean scrollChanged = composer.changed(listState) | composer.changedInstance(this.listCallbacks);
                    Object scrollKeys = composer.rememberedValue();
                    if (scrollChanged || scrollKeys == empty) {
                        scrollKeys = new ScrollKeyHandler(listState, this.listCallbacks, 0);
                        composer.updateRememberedValue(scrollKeys);
                    }
                    // Registered through onPreviewKeyEvent, so it receives keys before the
                    // children handle them; the result is wrapped in a focus group.
                    Modifier notesBoxModifier = ObjectUtils.focusGroup(LayoutKit.onPreviewKeyEvent(highlighted, (KeyHandler) scrollKeys), true);
                    // The box places the scrolling notes at the top start.
                    BoxPolicy notesBoxPolicy = BoxKit.measurePolicy(alignment2, false);
                    long keyHash6 = composer.compoundKeyHash;
                    int hash6 = (int) (keyHash6 ^ (keyHash6 >>> 32));
                    PersistentMap locals6 = composer.currentLocals();
                    Modifier modifier7 = Closeables.materialize(composer, notesBoxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeKeys);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, notesBoxPolicy);
                    ComposeUtils.set(setLocals, composer, locals6);
                    ComposerSupport.setKeyHash(hash6, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, modifier7);

                    // The notes scroll vertically with the same listState the key handler drives,
                    // so key presses move the visible text; the padding is 12 and 10.
                    MarkdownUi.MessageList(noteNodes, ObjectUtils.padding(LayoutExt.verticalScroll(BoxLayout.fillMaxWidth(base, 1.0F), listState, true), 12.0F, 10.0F), composer, 0);
                    // Closes the notes box, then the notes replace group.
                    composer.end(true);
                    composer.end(false);
                } else {
                    // An empty group keeps the slot layout stable when there is no info and
                    // therefore no notes card.
                    composer.startReplaceGroup(-682665002);
                    composer.end(false);
                }

                // Download fields are read once for this composition; the button row reads
                // isActive, apkFile and failed separately.
                String statusText = this.downloadState.message;
                long downloadedBytes = this.downloadState.received;
                boolean downloading = this.downloadState.downloading;
                long totalBytes = this.downloadState.total;
                // The status text is shown whether or not a download is running.
                TextComposable.text(statusText, null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 3, 0, null, null, composer, 3072, 3120, 120818);
                if (downloading) {
                    composer.startReplaceGroup(-662259345);
                    float fraction;
                    // A non-positive total means the size is unknown, so the bar stays empty
                    // instead of dividing by zero. For example, 3,000,000 of 12,000,000 bytes
                    // gives 0.25, and values beyond the total clamp to 1.
                    if (totalBytes > 0L) {
                        fraction = MathUtils.coerceIn((float) downloadedBytes / totalBytes, 0.0F, 1.0F);
                    } else {
                        fraction = 0.0F;
                    }
                    // The track is 5 tall across the full width; the accent box inside fills
                    // fraction of that width.
                    Modifier track = BoxLayout.height(BoxLayout.fillMaxWidth(base, 1.0F), 5.0F);
                    Shape rectangle = ShapeDefaults.RECTANGLE;
                    Modifier trackBackground = BackgroundKit.background(track, colors.line, rectangle);
                    BoxPolicy trackPolicy = BoxKit.measurePolicy(alignment2, false);
                    long keyHash7 = composer.compoundKeyHash;
                    int hash7 = (int) (keyHash7 ^ (keyHash7 >>> 32));
                    PersistentMap locals7 = composer.currentLocals();
                    Modifier modifier8 = Closeables.materialize(composer, trackBackground);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeKeys);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, trackPolicy);
                    ComposeUtils.set(setLocals, composer, locals7);
                    ComposerSupport.setKeyHash(hash7, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, modifier8);

                    BoxKit.box(BackgroundKit.background(BoxLayout.fillMaxHeight(BoxLayout.fillMaxWidth(base, fraction), 1.0F), colors.accent, rectangle), composer, 0);
                    composer.end(true);
                    // With a known total, the label shows the percent truncated by the int cast
                    // (0.999 shows 99) plus downloaded and total sizes. Otherwise it shows only
                    // the downloaded bytes.
                    TextComposable.text(totalBytes > 0L ? (int) (fraction * 100.0F) + "% · " + MarkdownUi.formatBytes(downloadedBytes) + " / " + MarkdownUi.formatBytes(totalBytes)
                            : "已下载 ".concat(MarkdownUi.formatBytes(downloadedBytes)), null, colors.muted, TextUnits.sp(12), null, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                } else {
                    // Matching empty group when nothing is downloading.
                    composer.startReplaceGroup(-682665002);
                }
                // Closes whichever progress group was opened.
                composer.end(false);

                // Action buttons row
                MeasurePolicy buttonRowPolicy = RowUtils.row(new SpacedAlignedArrangement(10.0F, Alignment.START), Alignments.ALIGN_TOP, composer, 6);
                // Button row with spacing 10, materialized from the bare base modifier.
                long keyHash8 = composer.compoundKeyHash;
                int hash8 = (int) (keyHash8 ^ (keyHash8 >>> 32));
                PersistentMap locals8 = composer.currentLocals();
                Modifier modifier9 = Closeables.materialize(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeKeys);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(setMeasurePolicy, composer, buttonRowPolicy);
                ComposeUtils.set(setLocals, composer, locals8);
                ComposerSupport.setKeyHash(hash8, composer, setKeyHash, composer);
                ComposeUtils.set(setModifier, composer, modifier9);

                // Exactly one primary button, chosen in this order: active work offers cancel, a
                // present apkFile offers install, info offers download, and otherwise recheck.
                boolean active = this.downloadState.isActive();
                if (active) {
                    composer.startReplaceGroup(-1456149918);
                    // The label distinguishes a running download from a running check; both call
                    // onClose.
                    String str5 = downloading ? "取消下载" : "取消检查";
                    AuraUi.button(str5, this.onClose, Layout2.withFocus(base, this.secondaryShape).then(this.buttonModifier), false, false, null, null, null, null, 0.0F, false, false, composer, 0, 0, 8184);
                    composer.end(false);
                } else if (this.downloadState.ready != null) {
                    composer.startReplaceGroup(-1456144880);
                    Modifier h3 = Layout2.withFocus(base, this.secondaryShape).then(this.buttonModifier);
                    AuraUi.button("安装更新", this.onInstall, h3, true, false, null, null, null, null, 0.0F, false, false, composer, 3078, 0, 8176);
                    composer.end(false);
                } else if (info != null) {
                    composer.startReplaceGroup(-1456140489);
                    // failed changes only the label to retry; onDownload runs in both cases.
                    String str6 = this.downloadState.downloadFailed ? "重试下载" : "下载更新";
                    Modifier h4 = Layout2.withFocus(base, this.secondaryShape).then(this.buttonModifier);
                    AuraUi.button(str6, this.onDownload, h4, true, false, null, null, null, null, 0.0F, false, false, composer, 3072, 0, 8176);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1456135282);
                    Modifier h5 = Layout2.withFocus(base, this.secondaryShape).then(this.buttonModifier);
                    AuraUi.button("重新检查", this.onRecheck, h5, true, false, null, null, null, null, 0.0F, false, false, composer, 3078, 0, 8176);
                    composer.end(false);
                }
                // Secondary buttons appear only while nothing is active, so a running task can
                // only be cancelled.
                if (!this.downloadState.isActive()) {
                    composer.startReplaceGroup(2104600369);
                    AuraUi.button("稍后", this.onLater, this.buttonModifier, false, false, null, null, null, null, 0.0F, false, false, composer, 6, 0, 8184);
                    // Skip is offered only when there is release info.
                    if (info != null) {
                        composer.startReplaceGroup(-1456127047);
                        AuraUi.button("跳过此版本", this.onSkip, this.buttonModifier, false, false, null, null, null, null, 0.0F, false, false, composer, 6, 0, 8184);
                    } else {
                        composer.startReplaceGroup(2082883598);
                    }
                    composer.end(false);
                    Object showQr = composer.rememberedValue();
                    // The phone-download button runs a remembered ActionRunner on qrVisibleState,
                    // built once just like the back action.
                    if (showQr == empty) {
                        showQr = new ActionRunner(this.qrVisibleState, 16);
                        composer.updateRememberedValue(showQr);
                    }
                    AuraUi.button("手机下载", (Action4) showQr, this.buttonModifier, false, false, null, "qr", null, null, 0.0F, false, false, composer, 12582966, 0, 8056);
                } else {
                    composer.startReplaceGroup(2082883598);
                }
                // Closes the secondary-buttons group, then the button row, then the notes-page
                // group.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            }
            // Closes the outer column opened at the start of the card.
            composer.end(true);
        } else {
            // Skipping leaves the previously emitted card unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
