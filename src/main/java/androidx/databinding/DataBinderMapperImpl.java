package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil asks: the app module's mapper, which brings in the
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The constructor is package-private, so only code in androidx.databinding can create this
     * mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new com.bratetra.music.DataBinderMapperImpl());
    }
}
