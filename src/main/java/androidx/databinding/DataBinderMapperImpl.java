package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app's mapper (and, through it, the
 * library mappers the app's mapper depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Loaded by name on the first layout no other mapper knows, so this class does not need the
    // app's mapper at compile time.
    addMapper("com.belriria.student");
  }
}
