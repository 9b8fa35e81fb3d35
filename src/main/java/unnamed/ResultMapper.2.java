/*
 * Turns a RequestSpec into the HttpResponse produced for it.
 */
package unnamed;

interface ResultMapper {
   HttpResponse map(RequestSpec request);
}
