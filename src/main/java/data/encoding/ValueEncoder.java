package data.encoding;

/**
 * Encodes the structure of {@code T} using an {@link ValueEncoderContext}.
 *
 * @param <T> type of value for this {@code Encoder}
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
