/*
 * Multi-role holder: each constructor sets kind and stores two untyped references in target and
 * value, and which interface methods are usable depends on that role. Each method casts the two
 * fields to the types it needs. These include a SessionManager with a session key, a TS state with
 * a 4-byte BitReader, a PtsTimestampAdjuster with a ByteChunk, a WorkDatabase, and a Context with
 * a provider. Calling a method on an instance built for another role fails with
 * ClassCastException. Only cancel branches on kind itself.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

public final class DispatchHolder implements CommandFlusher, ContextProvider, TextSegmentMatcher, Renderer, Extractor, SeekableSource, SpanFactory {
    /**
     * kind records which constructor built the holder; target and value mean different things per
     * role and are only ever cast, never type-checked.
     */
    public int kind;
    public Object value;
    public Object target;

    /**
     * Kind 12 starts with a 16-slot ObjectList of References and a ReferenceQueue; every other
     * kind leaves both fields null.
     */
    public DispatchHolder(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.target = new ObjectList(new Reference[16]);
                this.value = new ReferenceQueue();
                return;
            default:
                return;
        }
    }

    /**
     * Returns the holder built lazily by matchSegment, or null if none has been built yet and
     * target was never set.
     */
    @Override
    public final Object newState() {
        return (SpannableHolder) this.target;
    }

    /**
     * Bails out unless the first byte is 0 and bit 128 of the second is set, then skips 6 bytes.
     * The rest is read as 4-byte entries: a 16-bit program number, 3 skipped bits and a 13-bit
     * pid. Integer division drops trailing bytes, so 14 bytes left gives 3 entries and ignores 2.
     */
    @Override
    public final void parseProgramAssociation(ByteChunk data) {
        TsState state = (TsState) this.value;
        SparseArray sparseArray = state.readers;
        BitReader bitReader = (BitReader) this.target;
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 128) == 0) {
            return;
        }
        data.skip(6);
        int left = data.bytesLeft() / 4;
        for (int i = 0; i < left; i++) {
            data.readBytes(bitReader.buffer, 0, 4);
            // The same 4-byte buffer is refilled for every entry, so the bit position must go back
            // to 0 each time.
            bitReader.setPosition(0);
            int programNumber = bitReader.readBits(16);
            bitReader.skipBits(3);
            if (programNumber == 0) {
                bitReader.skipBits(13);
            } else {
                int pid = bitReader.readBits(13);
                // A pid that already has a reader is left alone, so a repeated entry neither
                // replaces the reader nor raises state.count again.
                if (sparseArray.get(pid) == null) {
                    sparseArray.put(pid, new SectionReader(new ProgramMapReader(state, pid)));
                    state.count++;
                }
            }
        }
        // In any mode other than 2, the reader stored under key 0 is removed once a table has been
        // handled.
        if (state.mode == 2) {
            return;
        }
        sparseArray.remove(0);
    }

    /**
     * Any state found for this session key is disposed first, with false as the second argument,
     * and then value is committed; with no state, only the commit happens.
     */
    @Override
    public final ApplyResult apply() {
        SessionManager sessionManager = (SessionManager) this.target;
        ContentState contentState = findSessionState();
        if (contentState != null) {
            sessionManager.dispose(contentState, false);
        }
        return sessionManager.commit(this.value);
    }

    /**
     * Returns true without delegating when there is no state, no error step, or the step is
     * already complete. Otherwise the step handles the request inside a swapped ContextTracker
     * snapshot. The finally block restores the previous snapshot even if handle throws.
     */
    @Override
    public final boolean tryHandle(RequestContext request) {
        ContentState contentState = findSessionState();
        Step step = contentState != null ? contentState.error : null;
        if (step == null || step.isComplete()) {
            return true;
        }
        Snapshot snapshot = ContextTracker.enter();
        ValueCallback nextObserver = snapshot != null ? snapshot.getObserver() : null;
        Snapshot previousSnapshot = ContextTracker.swap(snapshot);
        try {
            return step.handle(request);
        } finally {
            ContextTracker.restore(snapshot, previousSnapshot, nextObserver);
        }
    }

    @Override
    public final boolean matchSegment(CharSequence charSequence, int i, int i2, SpanInfo info) {
        SpannableHolder holder;
        if ((info.flags & 4) > 0) {
            return true;
        }
        if (((SpannableHolder) this.target) == null) {
            if (charSequence instanceof Spannable) {
                holder = new SpannableHolder((Spannable) charSequence);
            } else {
                holder = new SpannableHolder(new SpannableString(charSequence));
            }
            this.target = holder;
        }
        SpanOwner owner = (SpanOwner) this.value;
        // Fails with NullPointerException before any span is added when value is null.
        owner.getClass();
        SpanWrapper span = new SpanWrapper(info);
        ((SpannableHolder) this.target).setSpan(span, i, i2, 33);
        return true;
    }

    @Override
    public final void onEmptyEvent(PtsTimestampAdjuster adjuster, TimeSource timeSource, EventSink eventSink) {
    }

    /**
     * Uses the same test as tryHandle's early return, so tryHandle delegates exactly when this
     * reports false.
     */
    @Override
    public final boolean isFinished() {
        ContentState contentState = findSessionState();
        Step step = contentState != null ? contentState.error : null;
        return step == null || step.isComplete();
    }

    @Override
    public final void cancel() {
        // Kind 5 detaches the session only when its state carries an error step. Every other kind
        // uses the counter: compareAndSet(1, 1) succeeds only when the counter already holds 1 and
        // leaves it unchanged, so the task is cancelled whenever the counter is not 1. For
        // example, the initial 0 set by the DispatchTask constructor leads to cancellation.
        switch (this.kind) {
            case 5:
                ContentState contentState = findSessionState();
                if ((contentState != null ? contentState.error : null) != null) {
                    SessionManager.detach((SessionManager) this.target, this.value);
                    return;
                }
                return;
            default:
                if (!((java.util.concurrent.atomic.AtomicInteger) this.value).compareAndSet(1, 1)) {
                    ((DispatchTask) this.target).cancel();
                    return;
                }
                return;
        }
    }

    @Override
    public final SeekResult findSeekPosition(ExtractorInput input, long targetTimestamp) {
        // Peeks, without consuming, a window of min(20000, remaining length) bytes; at position
        // 1000 of a 5000-byte input that is 4000 bytes. The sentinel -9223372036854775807 marks
        // "no timestamp read yet".
        long position = input.getPosition();
        int min = (int) Math.min(20000L, input.getLength() - position);
        ByteChunk buffer = (ByteChunk) this.value;
        buffer.setLimit(min);
        input.peekFully(buffer.data, 0, min);
        int lastPackEnd = -1;
        int lastTimestampPosition = -1;
        long readPts = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            // Scans one byte at a time until a 4-byte value equals 442, then reads a timestamp
            // right after it.
            if (StartCodes.peekInt(buffer.position, buffer.data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long pts = PesTimestampReader.readPts(buffer);
            if (pts != -9223372036854775807L) {
                long adjustTimestampUs = ((PtsTimestampAdjuster) this.target).adjustTimestampUs(pts);
                // If the very first timestamp is already past the target, the result has type -1
                // and carries that timestamp. A later overshoot instead points to the byte after
                // the last timestamp that was not past the target.
                if (adjustTimestampUs > targetTimestamp) {
                    if (readPts == -9223372036854775807L) {
                        return new SeekResult(-1, adjustTimestampUs, position);
                    }
                    return new SeekResult(0, -9223372036854775807L, position + lastTimestampPosition);
                }
                readPts = adjustTimestampUs;
                lastTimestampPosition = buffer.position;
                // A timestamp within 100000 of the target is accepted at once. For example, with
                // the target at 500000, a reading of 450000 stops the scan there.
                if (100000L + readPts > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, position + lastTimestampPosition);
                }
            }
            int limit = buffer.limit;
            // Skip the rest of the pack header and the headers and packets that follow it
            skipPack:
            {
                // Any field that would run past the window moves the position to the limit, which
                // also ends the outer loop.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(9);
                    // Only the low 3 bits give the stuffing length, so at most 7 bytes are
                    // skipped.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // An optional block starting with 443 is skipped using its 2-byte
                            // length.
                            if (StartCodes.peekInt(buffer.position, buffer.data) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skip(headerLength);
                            }
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = StartCodes.peekInt(buffer.position, buffer.data);
                                // Packet skipping stops at the next 442 or at 441, or at any 4
                                // bytes whose first three are not 00 00 01.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // The packet length is clamped to the limit, so a length that
                                // points past the window ends the scan instead of overrunning.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            lastPackEnd = buffer.position;
        }
        // Reaching the end means every timestamp seen was more than 100000 below the target. The
        // result then has type -2, carrying the last timestamp and the end of the last pack; if no
        // timestamp was seen at all, the result is NONE.
        return readPts != -9223372036854775807L ? new SeekResult(-2, readPts, position + lastPackEnd) : SeekResult.NONE;
    }

    /**
     * Does nothing when no remote binder is set or the binder is dead; a RemoteException is logged
     * and not rethrown.
     */
    @Override
    public final void flushCommands() {
        RemoteController mediaControllerImplLegacy = (RemoteController) this.value;
        IInterface iInterface = mediaControllerImplLegacy.sessionBinder;
        if (iInterface == null || !iInterface.asBinder().isBinderAlive()) {
            return;
        }
        try {
            mediaControllerImplLegacy.sessionBinder.flushCommandQueue(mediaControllerImplLegacy.commandQueue);
        } catch (RemoteException e) {
            Logger.error("MCImplBase", "Error in sending flushCommandQueue", e);
        }
    }

    /**
     * Two-step lookup: the key in value finds a node in sessionIdMap, and that node finds the
     * state in sessions; a missing node returns null.
     */
    public final ContentState findSessionState() {
        SessionManager sessionManager = (SessionManager) this.target;
        ComposeNode node = (ComposeNode) sessionManager.sessionIdMap.get(this.value);
        if (node != null) {
            return (ContentState) sessionManager.sessions.get(node);
        }
        return null;
    }

    /**
     * A null id is bound as SQL NULL, and under SQL rules work_spec_id = NULL matches no rows.
     * DISTINCT keeps each tag once, and a null tag column becomes a null entry. The finally block
     * closes the cursor and releases the query even if reading throws.
     */
    public final ArrayList queryTags(String str) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.target;
        SqlQuery acquire = SqlQuery.create(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        workDatabase.assertNotSuspendingTransaction();
        Cursor query = workDatabase.query(acquire);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Appends every byte of FutureTransforms.bytes to the ByteChunk in value, after a null check.
     */
    @Override
    public final void writeHeader() {
        ByteChunk buffer = (ByteChunk) this.value;
        byte[] bArr = FutureTransforms.bytes;
        buffer.getClass();
        buffer.append(bArr.length, bArr);
    }

    /**
     * Searches target (track types) and value (outputs) as parallel arrays, so the first index
     * whose type matches returns the output at that index. For example, types {1, 2} and trackType
     * 2 give value[1]. An unmatched type is logged and answered with a fresh ChunkSourceImpl.
     */
    public final ChunkSource getTrackOutput(int trackType) {
        int i = 0;
        while (true) {
            int[] iArr = (int[]) this.target;
            if (i >= iArr.length) {
                Logger.warn("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
                return new ChunkSourceImpl();
            } else if (trackType == iArr[i]) {
                return ((TrackOutputSource[]) this.value)[i];
            } else {
                i++;
            }
        }
    }

    /**
     * Wraps the inner provider's session together with the application Context stored in target.
     */
    @Override
    public final MediaItemInfo createSession() {
        return new MediaItemInfo((Context) this.target, ((ContextProvider) this.value).createSession());
    }

    /**
     * After this, methods that dereference target or value can no longer work; newState simply
     * returns null.
     */
    public final void release() {
        this.target = null;
        this.value = null;
    }

    public DispatchHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    /**
     * Kind 0, used by queryTags: target is the database, and value is an ObjectDao built on it.
     */
    public DispatchHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 0;
        this.target = workDatabase_Impl;
        this.value = new ObjectDao(workDatabase_Impl, 6);
        new InvalidationTracker(workDatabase_Impl, 20);
    }

    /**
     * The counter starts at 0, so cancel cancels the task until something sets the counter to 1.
     */
    public DispatchHolder(DispatchTask dispatchTask) {
        this.kind = 8;
        this.target = dispatchTask;
        this.value = new java.util.concurrent.atomic.AtomicInteger(0);
    }

    /**
     * Role used by findSeekPosition: target converts timestamps, and value is the scratch buffer
     * that receives the peeked window.
     */
    public DispatchHolder(PtsTimestampAdjuster ptsTimestampAdjuster) {
        this.kind = 9;
        this.target = ptsTimestampAdjuster;
        this.value = new ByteChunk();
    }

    public DispatchHolder(Context context) {
        this(context, new DefaultContextProvider(0));
    }

    /**
     * Keeps the application context of the given Context rather than the Context itself.
     */
    public DispatchHolder(Context context, ContextProvider contextProvider) {
        this.kind = 2;
        this.target = context.getApplicationContext();
        this.value = contextProvider;
    }

    /**
     * The 4-byte BitReader matches the 4-byte entries parseProgramAssociation reads.
     */
    public DispatchHolder(TsState tsState) {
        this.kind = 11;
        this.value = tsState;
        this.target = new BitReader(4, new byte[4]);
    }

    /**
     * The Handler runs on the given looper and its MessageHandler refers back to this holder.
     */
    public DispatchHolder(RemoteController mediaControllerImplLegacy, Looper looper) {
        this.kind = 6;
        this.value = mediaControllerImplLegacy;
        this.target = new Handler(looper, new MessageHandler(1, this));
    }
}
