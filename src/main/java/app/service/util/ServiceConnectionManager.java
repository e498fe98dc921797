/*
 * Process-wide entry point for binding and unbinding services. getInstance lazily creates one
 * ErrorReporter on the application context. The two bindService and two unbindService overloads
 * wrap their target in an AdLoader with the shared bind flags and hand it to the abstract Impl
 * methods. instance, handlerThread and handlerThreadStarted are read and written under lock.
 * markStarted moves the shared instance from the main looper onto a lazily started HandlerThread,
 * and getInstance uses that thread for an instance created afterwards.
 */
package app.service.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import annotation.PublicApi;
import app.compat.SdkVisibility;

@PublicApi
public abstract class ServiceConnectionManager {
  /**
   * Guards the static instance, handler thread and started flag. markStarted calls
   * getHandlerThread while already holding this lock, which works because Java monitors are
   * reentrant.
   */
  public static final Object lock = new Object();

  /*
   * Flags passed along with each service connection request.
   */
  public static int bindFlags = 4225;
  /**
   * Once set it is never cleared here; it decides which looper getInstance gives a newly created
   * instance.
   */
  public static boolean handlerThreadStarted;
  @Nullable @SdkVisibility public static HandlerThread handlerThread;
  @Nullable public static ErrorReporter instance;

  /**
   * Moves the shared instance, and every instance created later, onto the handler thread's looper.
   */
  @PublicApi
  public static void markStarted() {
    Object object = lock;
    synchronized (object) {
      ErrorReporter current = instance;
      // The looper is moved only on the first call made while an instance exists; later calls see
      // the flag and skip the move. With no instance yet, only the flag is set, and getInstance
      // picks the thread's looper later.
      if (current != null && !handlerThreadStarted) {
        current.setLooper(getHandlerThread().getLooper());
      }
      handlerThreadStarted = true;
      return;
    }
  }

  @NonNull
  @PublicApi
  public static ServiceConnectionManager getInstance(@NonNull Context context) {
    Object object = lock;
    synchronized (object) {
      if (instance == null) {
        // The application context is kept rather than the passed one, so the shared instance is
        // tied to the application.
        Context appContext = context.getApplicationContext();
        Looper looper = handlerThreadStarted ?
                getHandlerThread().getLooper() :
                context.getMainLooper();
        instance = new ErrorReporter(appContext, looper);
      }
      return instance;
    }
  }

  @NonNull
  @PublicApi
  public static HandlerThread getHandlerThread() {
    Object object = lock;
    synchronized (object) {
      if (handlerThread == null) {
        // Created and started once; 9 is passed as the HandlerThread's thread priority.
        handlerThread = new HandlerThread("GoogleApiHandler", 9);
        handlerThread.start();
      }
      return handlerThread;
    }
  }

  @PublicApi
  public static int getBindFlags() {
    return bindFlags;
  }

  /**
   * Binds to the service with the given component name.
   */
  @PublicApi
  public boolean bindService(@NonNull ComponentName componentName, @NonNull ServiceConnection serviceConnection, @NonNull String bindKind) {
    return this.bindServiceImpl(new AdLoader(componentName, getBindFlags()), serviceConnection, bindKind, null);
  }

  /**
   * Binds to the service with the given action.
   */
  @PublicApi
  public boolean bindService(@NonNull String action, @NonNull ServiceConnection serviceConnection, @NonNull String bindKind) {
    return this.bindServiceImpl(new AdLoader(action, getBindFlags(), false), serviceConnection, bindKind, null);
  }

  /**
   * Implemented by subclasses; both public bindService overloads pass a null executor.
   */
  public abstract boolean bindServiceImpl(AdLoader adLoader, ServiceConnection conn, String str, @Nullable Executor executor);

  /**
   * Unbinds from the service with the given component name.
   */
  @PublicApi
  public void unbindService(@NonNull ComponentName componentName, @NonNull ServiceConnection serviceConnection, @NonNull String bindKind) {
    this.unbindServiceImpl(new AdLoader(componentName, getBindFlags()), serviceConnection, bindKind);
  }

  /**
   * Unbinds from the service with the given action.
   */
  @PublicApi
  public void unbindService(@NonNull String action, @NonNull ServiceConnection serviceConnection, @NonNull String bindKind) {
    this.unbindServiceImpl(new AdLoader(action, getBindFlags(), false), serviceConnection, bindKind);
  }

  public abstract void unbindServiceImpl(AdLoader adLoader, ServiceConnection conn, String str);

  /**
   * Unlike the other unbind overloads, this one uses the caller's flags instead of bindFlags and
   * builds the AdLoader from a package and class name.
   */
  public final void unbindServiceDetailed(@NonNull String packageName, @NonNull String className, int flags, @NonNull ServiceConnection serviceConnection, @NonNull String action, boolean extraFlag) {
    this.unbindServiceImpl(new AdLoader(packageName, className, flags, extraFlag), serviceConnection, action);
  }
}
