package t7;

import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.RetainingDataSourceSupplier;

/** Fresco's retaining data-source supplier: b swaps the supplier that its live sources follow. */
public class h_2<T> extends RetainingDataSourceSupplier<T> {
    public void b(Supplier<DataSource<T>> supplier) {
        replaceSupplier(supplier);
    }
}
