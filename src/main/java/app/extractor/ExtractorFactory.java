/*
 * Implements l as a shared singleton; both methods delegate to static helpers, and the Uri-and-map
 * variant also passes this factory along.
 */
package app.extractor;

import android.net.Uri;

import com.applovin.exoplayer2.e.OooO0OO_2;
import com.applovin.exoplayer2.e.a.a;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class ExtractorFactory implements l {

  public static final ExtractorFactory INSTANCE = new ExtractorFactory();

  @Override
  public h_2[] createExtractors() {
    return a.OooO00o();
  }

  @Override
  public h_2[] a(Uri uri, Map map) {
    return OooO0OO_2.OooO00o(this, uri, map);
  }
}
