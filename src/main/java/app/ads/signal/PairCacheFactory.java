/*
 * Builds a new PairCache on each call, wrapping whatever the provider supplies; that value must be
 * a ce1, and nothing is reused between calls.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.ce1;
import com.google.android.gms.internal.ads.lu3;
import com.google.android.gms.internal.ads.zu3;

public final class PairCacheFactory implements lu3 {
  
  public final zu3 cacheProvider;
  
  public PairCacheFactory(zu3 cacheProvider) {
    this.cacheProvider = cacheProvider;
  }
  
  @Override
  public final Object OooO00o() {
    ce1 cache = (ce1) cacheProvider.OooO00o();
    return new PairCache(cache);
  }
}
