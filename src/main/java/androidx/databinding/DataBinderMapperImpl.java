package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name. It adds the app's mapper, which brings in
 * the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melvonix.android.timeselfcare.DataBinderMapperImpl());
  }
}
