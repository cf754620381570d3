package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up. A data-binding build generates it; here it adds
 * the app's own mapper, which brings in the library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.chat.cora.DataBinderMapperImpl());
    }
}
