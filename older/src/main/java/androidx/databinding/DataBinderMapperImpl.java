// What the data binding compiler generates into an app that uses data binding (androidx.databinding.DataBinderMapperImpl,
// which DataBindingUtil loads by name); the tree holds the rest of its output. It merges the app's own mapper
// (com.soldedor.android.DataBinderMapperImpl) with those it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.soldedor.android.DataBinderMapperImpl());
    }
}
