package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use; it merges this app's mapper and its
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this, bindings of the app module's layouts would not be found.
    addMapper(new tool.browser.fast.DataBinderMapperImpl());
  }
}
