package data.encoding;

/**
 * Encodes the structure of {@code T} using an {@link ObjectEncoderContext}.
 *
 * @param <T> type of value for this {@code Encoder}.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
