/*
 * Immutable wrapper that adds one integer code to ListUtils.
 */
package unnamed;

public final class ResultCode extends ListUtils {
   public final int code;

   public ResultCode(int code) {
      this.code = code;
   }
}
