package androidx.databinding;

/**
 * The app's merged data-binding mapper, as a data-binding build generates it: DataBindingUtil loads it by this
 * name; it asks the app module's mapper and, through collectDependencies, the module mappers it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.huandg.charge.DataBinderMapperImpl());
    }
}
