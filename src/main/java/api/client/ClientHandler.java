/*
 * Runs on the given Looper and sends each message to one of two static o00O0O_2 calls chosen by
 * msg.what; any other value only logs a warning under the GoogleApiClientImpl tag.
 */
package api.client;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import util.handler.LooperHandler;

import com.google.android.gms.common.api.internal.o00O0O_2;

public final class ClientHandler extends LooperHandler {
  public final o00O0O_2 client;

  public ClientHandler(o00O0O_2 client, Looper looper) {
    super(looper);
    this.client = client;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        o00O0O_2.Oooo0oo(client);
        break;
      case 2:
        o00O0O_2.Oooo0oO(client);
        break;
      default:
        Log.w("GoogleApiClientImpl", "Unknown message id: " + msg.what);
        break;
    }
  }
}
