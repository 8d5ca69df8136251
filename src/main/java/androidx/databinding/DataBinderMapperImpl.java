package androidx.databinding;

import android.util.SparseIntArray;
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
     * Maps the tagged and id'd views under root, for the app mapper, which builds some bindings
     * inline.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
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
