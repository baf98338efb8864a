/*
 * Context through which an object encoder writes an object's fields, one call per field, each
 * identified by a field descriptor. Every add method returns a context, which allows chained
 * calls, and may throw IOException from the underlying output.
 */
package data.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Allows adding the described fields of an object to the encoding.
 */
public interface ObjectEncoderContext {
  @NonNull
  ObjectEncoderContext addObject(@NonNull FieldDescriptor fieldDescriptor, Object object)
      throws IOException;

  @NonNull
  ObjectEncoderContext addDouble(@NonNull FieldDescriptor fieldDescriptor, double dbl)
      throws IOException;

  @NonNull
  ObjectEncoderContext addLong(@NonNull FieldDescriptor fieldDescriptor, long lng)
      throws IOException;

  @NonNull
  ObjectEncoderContext addInt(@NonNull FieldDescriptor fieldDescriptor, int integer)
      throws IOException;

  @NonNull
  ObjectEncoderContext addBoolean(@NonNull FieldDescriptor fieldDescriptor, boolean bool)
      throws IOException;
}
