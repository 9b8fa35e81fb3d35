/*
 * Reads AMF0-encoded values from a ByteChunk: numbers, booleans, strings, objects, ECMA arrays,
 * strict arrays and dates. readValue dispatches on a type byte and recurses for nested values.
 * readString and readEcmaArray are shared helpers, and both advance the chunk's position as they
 * read.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0Decoder extends PayloadReader {
   public long lastTimestamp;
   public long[] timestamps;
   public long[] delays;

   public Amf0Decoder(ChunkSource source) {
      super(source);
   }

   public static HashMap readEcmaArray(ByteChunk chunk) {
      // The count is a 4-byte unsigned value. Each entry is a length-prefixed key followed by a
      // type byte and value, and entries whose value reads as null are dropped from the map.
      int count = chunk.readUnsignedIntToInt();
      HashMap map = new HashMap(initialCapacity(count, chunk));

      for(int i = 0; i < count; ++i) {
         String key = readString(chunk);
         Serializable value = readValue(chunk.readUnsignedByte(), chunk);
         if (value != null) {
            map.put(key, value);
         }
      }

      return map;
   }

   // Each entry takes at least one byte, so the remaining data bounds the capacity worth reserving.
   private static int initialCapacity(int count, ByteChunk chunk) {
      // For example, a declared count of 1,000,000 with 20 bytes left reserves 20, and a position
      // past the end reserves 0.
      int remaining = Math.max(0, chunk.data.length - chunk.position);
      return Math.min(count, remaining);
   }

   public static String readString(ByteChunk chunk) {
      // The length is a 2-byte unsigned value, so strings are at most 65535 bytes. The position
      // moves past the bytes first, and then they are decoded with the platform default charset.
      int length = chunk.readUnsignedShort();
      int start = chunk.position;
      chunk.skipBytes(length);
      return new String(chunk.data, start, length);
   }

   // Decodes one AMF0 value of the given type marker; unknown types yield null.
   public static Serializable readValue(int type, ByteChunk chunk) {
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 8) {
                     if (type != 10) {
                        if (type != 11) {
                           return null;
                        } else {
                           // A date is an 8-byte double of milliseconds, truncated to long,
                           // followed by 2 skipped bytes.
                           Date date = new Date((long)Double.longBitsToDouble(chunk.readLong()));
                           chunk.skipBytes(2);
                           return date;
                        }
                     } else {
                        // A strict array holds a count, then that many typed values; null results
                        // are left out, so the list can be shorter than the count.
                        int count = chunk.readUnsignedIntToInt();
                        ArrayList list = new ArrayList(initialCapacity(count, chunk));

                        for(int i = 0; i < count; ++i) {
                           Serializable value = readValue(chunk.readUnsignedByte(), chunk);
                           if (value != null) {
                              list.add(value);
                           }
                        }

                        return list;
                     }
                  } else {
                     return readEcmaArray(chunk);
                  }
               } else {
                  HashMap map = new HashMap();

                  // Object key and type pairs repeat until a type byte of 9 appears, and the key
                  // read just before that end marker is discarded.
                  while(true) {
                     String key = readString(chunk);
                     int valueType = chunk.readUnsignedByte();
                     if (valueType == 9) {
                        return map;
                     }

                     Serializable value = readValue(valueType, chunk);
                     if (value != null) {
                        map.put(key, value);
                     }
                  }
               }
            } else {
               return readString(chunk);
            }
         } else {
            // Only the byte 1 is true; any other value, such as 2, gives false.
            return chunk.readUnsignedByte() == 1;
         }
      } else {
         // A number is 8 bytes taken as the bits of an IEEE 754 double.
         return Double.longBitsToDouble(chunk.readLong());
      }
   }
}
