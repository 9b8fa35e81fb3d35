/*
 * Makes the cache key of an image model (a File, a Uri ...) under the request's options; null
 * means the model is not cached under a key of its own.
 */
package unnamed;

public interface KeyFactory {
    String computeKey(Object model, ImageOptions options);
}
