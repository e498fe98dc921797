/*
 * Future completed by hand. create returns an empty instance, and set, setException and setFuture
 * each pass straight to AbstractFuture and return its boolean result unchanged.
 */
package util.futures;

import Annotations.Nullable2;

import androidx.annotation.RestrictTo;

import consent.future.ListenableFuture;

/**
 * 可手动设置部件的Future.
 *
 * @param <V> 值类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class SettableFuture<V> extends AbstractFuture<V> {

  /**
   * 工厂方法.
   *
   * @param <V> value type
   * @return SettableFuture
   */
  public static <V> SettableFuture<V> create() {
    return new SettableFuture<V>();
  }

  @Override
  public boolean set(@Nullable2 V value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }

  @Override
  public boolean setFuture(ListenableFuture<? extends V> future) {
    return super.setFuture(future);
  }
}
