/*
 * Part of the media engine stand-in (see ByteChunk and ChunkSource): the parsable byte array and
 * the track output under the short member names that ConfigSaver's SEI caption parser calls
 * (jr2, oi4): bytes left (a), position (b), limit (c), read an unsigned byte (A), an unsigned
 * short (H), an int (m), skip (O), set the position (N); write sample data (f) and end a sample (a).
 */
package unnamed

fun ByteChunk.a(): Int = bytesLeft()

val ByteChunk.b: Int get() = position

val ByteChunk.c: Int get() = limit

fun ByteChunk.A(): Int = readUnsignedByte()

fun ByteChunk.H(): Int = readUnsignedShort()

fun ByteChunk.m(): Int = readInt()

fun ByteChunk.O(count: Int) = skipBytes(count)

fun ByteChunk.N(position: Int) = setPosition(position)

fun ChunkSource.f(length: Int, data: ByteChunk) = writeSampleData(length, data)

fun ChunkSource.a(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?) =
    sampleMetadata(timeUs, flags, size, offset, cryptoData)
