/*
 * Serves reads from app assets through the AssetManager. The requested URI is mapped to an asset
 * path, and the stream is skipped to the start position. Reads are then bounded by the requested
 * length or by the stream's available count. open, read and close share the stream, the remaining
 * byte count and the opened flag, and the base class's transfer notifications follow that
 * lifecycle.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseSource {
   public final AssetManager assets;
   public Uri uri;
   public InputStream inputStream;
   public long bytesRemaining;
   public boolean opened;

   public AssetDataSource(Context context) {
      super(false);
      this.assets = context.getAssets();
   }

   @Override
   public final void close() throws AssetException {
      this.uri = null;

      try {
         InputStream stream = this.inputStream;
         if (stream != null) {
            stream.close();
         }
      } catch (IOException e) {
         throw new AssetException(e, 2000);
      } finally {
         this.inputStream = null;
         if (this.opened) {
            this.opened = false;
            this.transferEnded();
         }
      }
   }

   @Override
   public final long open(DataSpec request) {
      try {
         try {
            Uri requestUri = request.uri;
            long position = request.position;
            this.uri = requestUri;
            String path = requestUri.getPath();
            // "/android_asset/foo.mp3" becomes "foo.mp3" after dropping 15 characters. A path with
            // only a leading slash loses just that slash.
            if (path.startsWith("/android_asset/")) {
               path = path.substring(15);
            } else if (path.startsWith("/")) {
               path = path.substring(1);
            }

            this.transferInitializing(request);
            // Opens with access mode 1. If fewer bytes than position can be skipped, the start
            // lies past the end of the asset and open fails with code 2008.
            if ((this.inputStream = this.assets.open(path, 1)).skip(position) < position) {
               throw new AssetException(null, 2008);
            }

            long length = request.length;
            // A length of −1 means unbounded, so available() is used instead. If available()
            // reports Integer.MAX_VALUE, the size is treated as unknown and stored as −1.
            if (length != -1L) {
               this.bytesRemaining = length;
            } else if ((this.bytesRemaining = this.inputStream.available()) == 2147483647L) {
               this.bytesRemaining = -1L;
            }
         } catch (AssetException e) {
            // Passes an AssetException through unchanged, so it keeps its own code. Other I/O
            // errors get 2005 for a missing file and 2000 otherwise.
            throw e;
         } catch (IOException e) {
            throw new AssetException(e, e instanceof FileNotFoundException ? 2005 : 2000);
         }

         // Set only after every step has succeeded, so a failed open never triggers transferEnded
         // in close.
         this.opened = true;
         this.transferStarted(request);
         return this.bytesRemaining;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws AssetException {
      if (length == 0) {
         return 0;
      }

      long remaining = this.bytesRemaining;
      if (remaining != 0L) {
         int read;
         try {
            // With a known remainder, at most that many bytes are read. With −1, the full
            // requested length is read. Example: 10 remaining with a request of 4096 reads at most
            // 10.
            int toRead = remaining != -1L ? (int) Math.min(remaining, length) : length;
            InputStream stream = this.inputStream;
            read = stream.read(buffer, offset, toRead);
         } catch (IOException e) {
            throw new AssetException(e, 2000);
         }

         // −1 is returned both when the counted remainder reaches 0 and when the stream ends. An
         // unknown remainder stays −1 instead of being decremented.
         if (read != -1) {
            long left = this.bytesRemaining;
            if (left != -1L) {
               this.bytesRemaining = left - read;
            }

            this.bytesTransferred(read);
            return read;
         }
      }

      return -1;
   }

   @Override
   public final Uri getUri() {
      return this.uri;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
