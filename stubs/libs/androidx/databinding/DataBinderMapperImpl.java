// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): only the members this app calls.
package androidx.databinding;

/** The app-wide mapper: hands every lookup on to the app's own mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.alvifen.union.DataBinderMapperImpl());
    }
}
