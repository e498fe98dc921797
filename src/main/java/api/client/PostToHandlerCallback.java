/*
 * On completion, creates a SignedOutDisconnect that wraps this callback and passes it to post on
 * the object returned by OooO0o_2.OooOOoo(client.o0o0O0O), rather than doing the work inside
 * onComplete.
 */
package api.client;

import com.google.android.gms.common.api.internal.OooO0o_2;
import com.google.android.gms.common.api.internal.o00oO0o_2;

import app.service.util.BaseServiceClient;

public final class PostToHandlerCallback implements BaseServiceClient.Callback {
  public final o00oO0o_2 client;

  public PostToHandlerCallback(o00oO0o_2 o00oO0O2) {
    this.client = o00oO0O2;
  }

  @Override
  public final void onComplete() {
    OooO0o_2.OooOOoo(this.client.o0o0O0O).post(new SignedOutDisconnect(this));

  }

}
