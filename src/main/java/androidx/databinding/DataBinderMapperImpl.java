package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app's mapper (and, through it, the
 * library mappers the app's mapper depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belriria.student.DataBinderMapperImpl());
  }
}
