/*
 * An IOException that carries a numeric status code together with the wrapped cause.
 */
package unnamed;

import java.io.IOException;

public final class ErrorResponseException extends IOException {
   public final int statusCode;

   public ErrorResponseException(int statusCode, Throwable cause) {
      super(cause);
      this.statusCode = statusCode;
   }
}
