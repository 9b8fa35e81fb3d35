/*
 * Walks one track's samples and, when encryption applies, writes each sample's encryption header
 * into output ahead of the sample data. sampleIndex indexes sampleTable.flags or, while encrypted,
 * the per-sample arrays of sampleState, and groupIndex and runLength track the position within
 * sampleState.runLengths. getEncryptionInfo decides whether a sample is encrypted, getFlags and
 * writeSample rely on it, and advance moves to the next sample. reset returns every cursor and the
 * shared sampleState to the start.
 */
package unnamed;

public final class BlockReader {

    public final ChunkSource output;
    public final SampleState sampleState;
    public SeekIndex sampleTable;
    public TrackInfo trackInfo;
    /**
     * Holds defaultIv when the encryption info has no per-sample IV.
     */
    public final ByteChunk encryptionBuffer;
    /**
     * Scratch buffer for a synthesized or adjusted subsample table.
     */
    public final ByteChunk headerBuffer;
    /**
     * One-byte buffer for the signal byte written before the IV.
     */
    public final ByteChunk flagBuffer;

    public Format cachedFormat;
    public Format format;

    public int sampleIndex;
    public int groupIndex;
    public int runLength;
    public int flags;
    public boolean encrypted;

    public EncryptionInfo getEncryptionInfo() {
        // sampleState.currentEncryption takes precedence. Otherwise the entry for the track's
        // descriptionIndex in the format's encryptionInfos is used, and an entry whose isEncrypted
        // is false counts as none.
        if (encrypted) {
            SampleState sampleState = this.sampleState;
            TrackInfo trackInfo = sampleState.trackInfo;
            int descriptionIndex = trackInfo.descriptionIndex;
            EncryptionInfo encInfo = sampleState.currentEncryption;
            if (encInfo == null) {
                EncryptionInfo[] encryptionInfos = sampleTable.format.encryptionInfos;
                encInfo = encryptionInfos == null ? null : encryptionInfos[descriptionIndex];
            }
            if (encInfo != null && encInfo.isEncrypted) {
                return encInfo;
            }
        }
        return null;
    }

    public BlockReader(ChunkSource chunkSource, SeekIndex seekIndex, TrackInfo trackInfo, Format format) {
        this.output = chunkSource;
        this.sampleTable = seekIndex;
        this.trackInfo = trackInfo;
        this.format = format;
        this.sampleState = new SampleState();
        this.headerBuffer = new ByteChunk();
        this.flagBuffer = new ByteChunk(1);
        this.encryptionBuffer = new ByteChunk();
        // Only an encrypted scheme sets cachedFormat; otherwise output is configured with the
        // format at once.
        if (NodeTraversal.isEncryptedScheme(format.schemeType)) {
            this.cachedFormat = format;
        }
        this.sampleTable = seekIndex;
        this.trackInfo = trackInfo;
        if (this.cachedFormat == null) {
            chunkSource.configure(this.format);
        }
        reset();
    }

    public final int getFlags() {
        int fromArray;
        if (!this.encrypted) {
            fromArray = this.sampleTable.flags[this.sampleIndex];
        } else {
            fromArray = this.sampleState.sampleFlags[this.sampleIndex] ? 1 : 0;
        }
        // Bit 30 (1073741824) is ORed in whenever getEncryptionInfo returns non-null. Otherwise
        // the result is either sampleTable.flags or sampleFlags mapped to 1 or 0.
        return getEncryptionInfo() != null ? fromArray | 1073741824 : fromArray;
    }

    /**
     * Returns true while still inside the current run. With runLengths[0] = 3, the first two calls
     * return true, and the third resets runLength, moves groupIndex to 1 and returns false. A
     * reader that is not encrypted always returns false.
     */
    public final boolean advance() {
        this.sampleIndex++;
        if (!this.encrypted) {
            return false;
        }
        this.runLength++;
        if (this.runLength != this.sampleState.runLengths[this.groupIndex]) {
            return true;
        }
        this.groupIndex++;
        this.runLength = 0;
        return false;
    }

    /**
     * Returns the number of bytes written: 0 without encryption info, otherwise 1 signal byte plus
     * the IV plus any subsample table.
     */
    public final int writeSample(int sampleSize, int clearHeaderSize) {
        EncryptionInfo encInfo = getEncryptionInfo();
        if (encInfo == null) {
            return 0;
        }
        int perSampleIvSize = encInfo.perSampleIvSize;
        SampleState sampleState = this.sampleState;
        ByteChunk subsampleBuffer = perSampleIvSize != 0 ? sampleState.subsampleBuffer : encryptionBuffer;
        // With no per-sample IV, the default IV is copied into encryptionBuffer and its length
        // becomes the IV size that is written.
        if (perSampleIvSize == 0) {
            byte[] defaultIv = encInfo.defaultIv;
            int length = defaultIv.length;
            subsampleBuffer.setData(length, defaultIv);
            perSampleIvSize = defaultIv.length;
        }
        boolean writeSubsamples = false;
        boolean hasSubsampleData = sampleState.usesSubsamples && sampleState.sampleEncryptedFlags[this.sampleIndex];
        if (hasSubsampleData || clearHeaderSize != 0) {
            writeSubsamples = true;
        }
        ByteChunk flag = this.flagBuffer;
        // The high bit marks a following subsample table and the low bits carry the IV size. For
        // example, an 8-byte IV with subsamples gives 0x88 (136).
        flag.data[0] = (byte) ((writeSubsamples ? 128 : 0) | perSampleIvSize);
        flag.setPosition(0);
        this.output.writeData(flag, 1, 1);
        this.output.writeData(subsampleBuffer, perSampleIvSize, 1);
        if (!writeSubsamples) {
            return perSampleIvSize + 1;
        }
        ByteChunk header = this.headerBuffer;
        // With no stored table but a clear header, a one-entry table is synthesized: count 1, the
        // clearHeaderSize as the 2-byte clear count, and sampleSize as the 4-byte encrypted
        // count. That makes IV size + 9 bytes in all.
        if (!hasSubsampleData) {
            header.reset(8);
            byte[] headerData = header.data;
            headerData[0] = 0;
            headerData[1] = 1;
            headerData[2] = (byte) ((clearHeaderSize >> 8) & 255);
            headerData[3] = (byte) (clearHeaderSize & 255);
            headerData[4] = (byte) ((sampleSize >> 24) & 255);
            headerData[5] = (byte) ((sampleSize >> 16) & 255);
            headerData[6] = (byte) ((sampleSize >> 8) & 255);
            headerData[7] = (byte) (sampleSize & 255);
            this.output.writeData(header, 8, 1);
            return perSampleIvSize + 9;
        }
        ByteChunk subsamples = sampleState.subsampleBuffer;
        int subsampleCount = subsamples.readUnsignedShort();
        // Peeking the count and then stepping back leaves the read position at the start of the
        // table.
        subsamples.skipBytes(-2);
        // 2 bytes for the count plus 6 per entry (2 clear, 4 encrypted). For example, 2 subsamples
        // give 14 bytes.
        int subsampleDataLength = (subsampleCount * 6) + 2;
        // With a clear header, a copy is written in which the first entry's clear-byte count grows
        // by clearHeaderSize, e.g. 10 + 5 = 15, so the stored table itself is not edited.
        if (clearHeaderSize != 0) {
            header.reset(subsampleDataLength);
            byte[] subsampleData = header.data;
            subsamples.readBytes(subsampleData, 0, subsampleDataLength);
            int clearBytes = ((subsampleData[3] & 255) | ((subsampleData[2] & 255) << 8)) + clearHeaderSize;
            subsampleData[2] = (byte) ((clearBytes >> 8) & 255);
            subsampleData[3] = (byte) (clearBytes & 255);
        } else {
            header = subsamples;
        }
        this.output.writeData(header, subsampleDataLength, 1);
        return perSampleIvSize + 1 + subsampleDataLength;
    }

    public final void reset() {
        SampleState sampleState = this.sampleState;
        sampleState.count = 0;
        sampleState.baseOffset = 0L;
        sampleState.loaded = false;
        sampleState.usesSubsamples = false;
        sampleState.readFlags = false;
        sampleState.currentEncryption = null;
        this.sampleIndex = 0;
        this.groupIndex = 0;
        this.runLength = 0;
        this.flags = 0;
        this.encrypted = false;
    }
}
