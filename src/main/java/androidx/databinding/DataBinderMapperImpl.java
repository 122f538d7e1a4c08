package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges this module's mapper and the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dornevia.elrivik.DataBinderMapperImpl());
    }
}
