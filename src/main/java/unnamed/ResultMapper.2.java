/*
 * Turns a RequestSpec into the HttpResponse produced for it.
 */
package unnamed;

public interface ResultMapper {
   HttpResponse map(RequestSpec request);
}
