/*
 * Shared singleton for an outgoing body that has no content, reporting a length of zero and a
 * fixed name.
 */
package app.content;

import io.ktor.http.content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.NoContent {

  public static final EmptyContent INSTANCE = new EmptyContent();

  @Override
  public final Long getContentLength() {
    return 0L;
  }

  @Override
  public final String toString() {
    return "EmptyContent";
  }
}
