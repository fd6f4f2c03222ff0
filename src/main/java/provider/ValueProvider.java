package provider;

/// Provides a value on demand.
/// The exact nature of the value depends on implementation.
public interface ValueProvider {

  /// Retrieves the value provided by this provider.
  Object get();
}
