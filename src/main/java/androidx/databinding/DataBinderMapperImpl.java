package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it joins the app's layouts to their bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Adds the app module's generated mapper, so lookups for its layouts reach their binding
     * classes.
     */
    DataBinderMapperImpl() {
        addMapper(new com.synemex.phlebo.DataBinderMapperImpl());
    }
}
