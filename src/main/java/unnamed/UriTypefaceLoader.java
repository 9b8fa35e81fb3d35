/*
 * Builds a Typeface from the font that selectClosestFont picks out of the array, opening its URI
 * read-only through the content resolver. It first resolves the descriptor through /proc/self/fd
 * and loads directly if that gives a readable regular file. Otherwise it copies the stream into
 * the file from mp3.h, loads from there and deletes that file.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UriTypefaceLoader extends UiHelpers {

@Override
public Typeface createTypeface(Context ctx, l01[] fonts) {
	// An empty array returns null before any resolver work.
	if (fonts.length < 1) {
		return null;
	}
	l01 font = UiHelpers.selectClosestFont(fonts);
	ContentResolver resolver = ctx.getContentResolver();
	try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.a, "r", null)) {
		if (pfd == null) {
			return null;
		}
		File src = null;
		try {
			// Resolve the descriptor back to a readable regular file, if there is one
			String link = Os.readlink("/proc/self/fd/" + pfd.getFd());
			if (OsConstants.S_ISREG(Os.stat(link).st_mode)) {
				src = new File(link);
			}
		} catch (ErrnoException ignored) {}
		// A failed readlink or stat leaves src null and falls through to the copy path.
		if (src != null && src.canRead()) {
			return Typeface.createFromFile(src);
		}
		// Otherwise copy the stream into a temporary file and load it from there
		try (FileInputStream is = new FileInputStream(pfd.getFileDescriptor())) {
			File f = mp3.h(ctx);
			if (f == null) {
				return null;
			}
			try {
				if (mp3.e(f, is)) {
					return Typeface.createFromFile(f.getPath());
				}
			} catch (RuntimeException e) {
				return null;
			} finally {
				// The copy is deleted in every outcome, including a failed copy or a
				// RuntimeException.
				f.delete();
			}
		}
	} catch (IOException e) {
		return null;
	}
	return null;
}
}
