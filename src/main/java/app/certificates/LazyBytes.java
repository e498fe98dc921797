/*
 * Base for byte holders whose getBytes result comes from a subclass's computeBytes and is cached
 * behind a WeakReference, so it is recomputed only after the collector clears it.
 */
package app.certificates;

import java.lang.ref.WeakReference;

/** 懒加载字节并通过 WeakReference 缓存。 */
public abstract class LazyBytes extends BytesBase {

  public static final WeakReference EMPTY_REF = new WeakReference(null);

  public WeakReference cachedBytes = EMPTY_REF;

  public LazyBytes(byte[] bytes) {
    super(bytes);
  }

  public abstract byte[] computeBytes();

  @Override
  public final synchronized byte[] getBytes() {
    byte[] result = (byte[]) cachedBytes.get();

    // A null from computeBytes is cached as null, so it is computed again on every call;
    // synchronized keeps two threads on one instance from computing at once.
    if (result == null) {
      result = computeBytes();
      cachedBytes = new WeakReference(result);
    }

    return result;
  }
}
