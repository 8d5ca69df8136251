package androidx.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates: merges the app's layout mapper (which brings the
 * library's base adapters mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvivik.readpdf.DataBinderMapperImpl());
    }

    /**
     * Tags root with binding, for the app mapper, which builds some bindings inline.
     */
    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    /**
     * Points the included binding back at the binding that contains it.
     */
    public static void setContainedBinding(ViewDataBinding containing, ViewDataBinding included) {
        containing.setContainedBinding(included);
    }
}
