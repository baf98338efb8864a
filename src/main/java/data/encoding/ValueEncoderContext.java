package data.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Allows invoking the encoding stack for primitive values.
 */
public interface ValueEncoderContext {
  /**
   * Returns a context so further values can be chained.
   */
  @NonNull
  ValueEncoderContext addString(String string) throws IOException;

  @NonNull
  ValueEncoderContext addBoolean(boolean bool) throws IOException;
}
