/*
 * Pairs a field name with a map of properties keyed by class, and the only property read or
 * written here is a Protobuf annotation. Instances come from of(), which has no properties, or
 * from the Builder, which collects an optional annotation and copies its map into an unmodifiable
 * one on build(). Equality and hashing use both the name and the properties, so two descriptors
 * with the same name but different annotations are unequal.
 */
package data.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a field's name and its configuration.
 */
public final class FieldDescriptor {

  private final String name;
  private final Map<Class<?>, Object> properties;

  /**
   * Stores the given map as passed; only of() and the Builder ensure it is unmodifiable.
   */
  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  /**
   * @return the name of this field
   */
  @NonNull
  public final String getName() {
    return name;
  }

  /**
   * Returns the annotation stored in the properties if it's present, else null.
   */
  public final Annotation getAnnotation() {
    return (Annotation) properties.get(Protobuf.class);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public final int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  @NonNull
  public final String toString() {
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }

  public static final class Builder {

    private final String name;
    private Map<Class<?>, Object> properties = null;

    public Builder(String name) {
      this.name = name;
    }

    @NonNull
    public final FieldDescriptor build() {
      return new FieldDescriptor(
          name,
          properties == null
              ? Collections.emptyMap()
              : Collections.unmodifiableMap(new HashMap<>(properties)));
    }

    @NonNull
    public final void putAnnotation(@NonNull Protobuf annotation) {
      // The map is created on first use, so a builder that never gets an annotation builds with
      // the shared empty map.
      if (properties == null) {
        properties = new HashMap<>();
      }
      // The key is always Protobuf.class, so a second call replaces the earlier annotation.
      properties.put(Protobuf.class, annotation);
    }
  }
}
