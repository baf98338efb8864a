package data.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encodes the structure of {@code TValue} using a context of type {@code TContext}.
 *
 * @param <TValue>   type of value for this {@code Encoder}
 * @param <TContext> type of context for this {@code Encoder}
 */
public interface Encoder<TValue, TContext> {
  /**
   * Encodes {@code value} using {@code context}.
   *
   * @param value   structured data
   * @param context for encoding {@code value}
   */
  void encode(@NonNull TValue value, @NonNull TContext context) throws IOException;
}
