package com.alvenia.libs.widgets.drawee;

import androidx.annotation.Nullable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** A supplier that creates data sources that can be retained during supplier change. */
@Deprecated
public class LBARetainingDataSourceSupplier<T> implements Supplier<DataSource<T>> {

  /**
   * Weakly keyed, so a data source dropped by its users can be collected without being removed
   * here. The set only lets setSupplier reach the live ones.
   */
  private final Set<RetainingDataSource> sources = Collections
      .newSetFromMap(new WeakHashMap<RetainingDataSource, Boolean>());
  @Nullable
  private Supplier<DataSource<T>> supplier = null;

  /** Replaces current supplier with a new one. */
  public void setSupplier(Supplier<DataSource<T>> supplier) {
    this.supplier = supplier;
    // Each live source switches at once: it subscribes to a source from the new supplier and
    // closes its previous one.
    for (RetainingDataSource retainingSource : sources) {
      retainingSource.replaceSource(supplier);
    }
  }

  @Override
  public DataSource<T> get() {
    // With no supplier set yet, the new source has no underlying source and reports no result
    // until setSupplier is called.
    RetainingDataSource ds = new RetainingDataSource();
    ds.replaceSource(supplier);
    sources.add(ds);
    return ds;
  }

  /** Retaining data source that can change the underlying source. */
  private class RetainingDataSource extends AbstractDataSource<T> {

    @Nullable
    private DataSource<T> currentSource = null;

    private void closeSource(DataSource<T> source) {
      if (source != null) {
        source.close();
      }
    }

    /**
     * Callbacks come from every source ever subscribed, including replaced ones. The handlers
     * below act only for the current one.
     */
    private class ForwardingSubscriber implements DataSubscriber<T> {
      @Override
      public void onNewResult(DataSource<T> source) {
        // A finished source without a result is treated as a failure.
        if (source.hasResult()) {
          onSourceResult(source);
        } else if (source.isFinished()) {
          onSourceFailure(source);
        }
      }

      @Override
      public void onFailure(DataSource<T> source) {
        onSourceFailure(source);
      }

      @Override
      public void onCancellation(DataSource<T> source) {
      }

      @Override
      public void onProgressUpdate(DataSource<T> source) {
        onSourceProgress(source);
      }
    }

    private void onSourceFailure(DataSource<T> source) {
      // Default implementation ignores all failures.
    }

    private void onSourceResult(DataSource<T> source) {
      // Results from a replaced source are dropped. Passing false keeps this source unfinished, so
      // later replacements can still report.
      if (source == currentSource) {
        // Notify a new result; the value itself is read from the current source.
        setResult(null, false);
      }
    }

    private void onSourceProgress(DataSource<T> source) {
      if (source == currentSource) {
        setProgress(source.getProgress());
      }
    }

    @Override
    public boolean close() {
      DataSource<T> oldSource;
      synchronized (this) {
        // super.close() returns false when already closed, so the underlying source is closed at
        // most once.
        if (!super.close()) {
          return false;
        }
        oldSource = currentSource;
        currentSource = null;
      }
      // Close the old source outside of the synchronized block.
      closeSource(oldSource);
      return true;
    }

    @Nullable
    @Override
    public synchronized T getResult() {
      DataSource<T> source = currentSource;
      return source != null ? source.getResult() : null;
    }

    @Override
    public synchronized boolean hasResult() {
      DataSource<T> source = currentSource;
      return source != null && source.hasResult();
    }

    /** Changes source internally keeping it retained. */
    public void replaceSource(@Nullable Supplier<DataSource<T>> sourceSupplier) {
      // If we're already closed, don't attempt to replace the source.
      if (isClosed()) {
        return;
      }

      // The supplier is called outside the lock, so a close can happen meanwhile. The check inside
      // the lock handles that case.
      DataSource<T> newSource = sourceSupplier != null ? sourceSupplier.get() : null;

      DataSource<T> oldSource;
      synchronized (this) {
        // When data source was closed whilst we're fetching the next source.
        // Close the new source, and don't attempt to refetch the source.
        if (isClosed()) {
          oldSource = newSource;
          newSource = null;
        } else {
          // Swap the old source for the new one.
          oldSource = currentSource;
          currentSource = newSource;
        }
      }

      // CallerThreadExecutor runs the callbacks on whichever thread delivers them.
      if (newSource != null) {
        // Subscribe to the new source.
        newSource.subscribe(new ForwardingSubscriber(), CallerThreadExecutor.getInstance());
      }
      // The replaced source is closed only after the swap, so its late results are already
      // ignored.
      closeSource(oldSource);
    }

  }
}
