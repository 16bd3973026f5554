package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it joins the app's mapper (and through it the
 * mappers of its libraries).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixlalor.belnolia.DataBinderMapperImpl());
  }
}
