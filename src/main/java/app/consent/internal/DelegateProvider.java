package app.consent.internal;

public final class DelegateProvider<T> implements Factory<T> {
  public Factory2<T> delegate;

  /**
   * Sets {@code delegateFactory} as the delegate of {@code delegateProvider}, which must be a
   * {@link DelegateProvider}. If a delegate was already set, this method throws an
   * IllegalStateException.
   */
  public static <T> void setDelegate(
      Factory2<T> delegateProvider, Factory2<T> delegateFactory) {
    DelegateProvider<T> delegateImpl = (DelegateProvider<T>) delegateProvider;
    if (delegateImpl.delegate != null) {
      throw new IllegalStateException();
    }
    delegateImpl.delegate = delegateFactory;
  }

  @Override
  public final T get() {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
