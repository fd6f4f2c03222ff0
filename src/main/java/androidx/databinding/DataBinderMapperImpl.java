package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding compiler generates per app and DataBindingUtil
 * loads by this name: it hands on to the older app's own mapper (which adds its libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorsazo.bbw.bbw_mobile_application.DataBinderMapperImpl());
    }
}
