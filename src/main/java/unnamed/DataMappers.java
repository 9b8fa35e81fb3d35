/*
 * Converts image-request data into a loadable form, with type choosing the conversion: byte
 * arrays, file Uris, HTTP url holders, resource ids, android.resource Uris, or strings parsed as
 * Uris. A null result means the conversion does not apply to that input. Any exception, checked or
 * not, propagates unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.text.CharsKt;

public final class DataMappers {
 public final int type;

 public DataMappers(int type) {
  this.type = type;
 }

 public final Object map(Object obj, ImageOptions imageOptions) {
  try {
   switch (this.type) {
    case 0:
     // ByteBuffer.wrap shares the array rather than copying it, so later writes to the array show
     // through.
     return ByteBuffer.wrap((byte[]) obj);
    case 1:
     Uri fileUri = (Uri) obj;
     File file = null;
     // Asset Uris and non-file schemes are rejected, while a null scheme is allowed and treated as
     // a bare path.
     if (UriUtils.isAssetUri(fileUri)) {
      return null;
     }
     String scheme = fileUri.getScheme();
     if (scheme != null && !scheme.equals("file")) {
      return null;
     }
     String path = fileUri.getPath();
     if (path == null) {
      path = "";
     }
     // The path must start with '/' and have at least one segment: "/sdcard/a.png" passes, while
     // "a.png" or an empty path gives null.
     if (path.length() <= 0 || !CharsKt.equals(path.charAt(0), '/', false) || ((String) CollectionUtils.firstOrNull(fileUri.getPathSegments())) == null) {
      return null;
     }
     if (Objects2.areEqual(fileUri.getScheme(), "file")) {
      String path2 = fileUri.getPath();
      if (path2 != null) {
       return new File(path2);
      }
     } else {
      // This is reached only when the scheme is null, so the whole Uri text becomes the file path.
      return new File(fileUri.toString());
     }
     return file;
    case 2:
     return ((HttpUrlHolder) obj).url;
    case 3:
     int resId = ((Number) obj).intValue();
     Context context = imageOptions.context;
     try {
      Resources resources = context.getResources();
      String resourceEntryName = resources.getResourceEntryName(resId);
      if (resourceEntryName == null) {
       return null;
      }
     } catch (Resources.NotFoundException e) {
      return null;
     }
     return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    case 4:
     Uri uri = (Uri) obj;
     if (Objects2.areEqual(uri.getScheme(), "android.resource")) {
      String authority = uri.getAuthority();
      if (authority != null && !StringUtils.isBlank(authority) && uri.getPathSegments().size() == 2) {
       String authority2 = uri.getAuthority();
       if (authority2 == null) {
        authority2 = "";
       }
       PackageManager packageManager = imageOptions.context.getPackageManager();
       Resources resourcesForApplication = packageManager.getResourcesForApplication(authority2);
       List<String> pathSegments = uri.getPathSegments();
       String str = pathSegments.get(0);
       int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), str, authority2);
       // getIdentifier returns 0 when no resource matches; that case is reported and null is
       // returned.
       if (identifier != 0) {
        return Uri.parse("android.resource://" + authority2 + "/" + identifier);
       }
       ErrorUtils.reportInvalid(uri, "Invalid android.resource URI: ");
       break;
      }
     }
     break;
    default:
     // Any other type casts the input to String and parses it as a Uri.
     return Uri.parse((String) obj);
   }
   return null;
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 // Rethrows checked exceptions (such as a missing package) without declaring them.
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
