/*
 * Builds a fetcher for one model type per factory instance, where kind decides how create casts
 * the item. Kinds 0, 3 and any value other than 0 to 5 expect a Uri and return null unless the Uri
 * qualifies. Kinds 1, 2 and 4 share ResourceFetcher and differ only by its trailing tag (0, 1, 2).
 * Kind 5 always returns a FileFetcher. An item of the wrong class for the kind throws
 * ClassCastException at the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

// Creates the fetcher for a model; the model type is selected by kind.
public final class FetcherFactory implements DataFetcherFactory {
  public final int kind;
  public FetcherFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final DataFetcher create(Object item, ImageOptions keyContext) {
    int i = kind;
    switch (i) {
      case 0: {
        Uri uri = (Uri) item;
        // Kind 0 defers to UriUtils.isSupported, while kinds 3 and default test the scheme string
        // directly.
        if (UriUtils.isSupported(uri)) {
          return new UriFetcher(uri, keyContext, 0);
        }
        return null;
      }
      case 1: {
        Bitmap bitmap = (Bitmap) item;
        return new ResourceFetcher(bitmap, keyContext, 0);
      }
      case 2: {
        ByteBuffer byteBuffer = (ByteBuffer) item;
        return new ResourceFetcher(byteBuffer, keyContext, 1);
      }
      case 3: {
        Uri uri2 = (Uri) item;
        if (ObjectUtils.areEqual(uri2.getScheme(), "content")) {
          return new UriFetcher(uri2, keyContext, 1);
        }
        return null;
      }
      case 4: {
        Drawable drawable = (Drawable) item;
        return new ResourceFetcher(drawable, keyContext, 2);
      }
      case 5: {
        File file = (File) item;
        return new FileFetcher(file);
      }
      // Any kind outside 0 to 5, for example 6 or -1, lands here and accepts only
      // "android.resource" Uris.
      default: {
        Uri uri3 = (Uri) item;
        if (ObjectUtils.areEqual(uri3.getScheme(), "android.resource")) {
          return new UriFetcher(uri3, keyContext, 2);
        }
        return null;
      }
    }
  }
}
