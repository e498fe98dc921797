/*
 * Process-wide store for the default signed-in account, its sign-in options and a refresh token,
 * kept in one preferences file. getInstance lazily creates the single instance under a static
 * lock. All preference access happens under the instance lock, one call at a time. The
 * default-account entry holds a value taken from the account, and the account and options JSON are
 * stored under keys built from that value, so saving, reading and migrating all go through the
 * same key.
 */
package signin;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.OooOO0O_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import annotation.PublicApi;

import app.service.util.Preconditions;

import app.compat.SdkVisibility;

import org.json.JSONException;

@PublicApi
public class SignInStorage {

  @Nullable2
  @GuardedBy("sLk")
  public static SignInStorage instance;
  public static final Lock instanceLock = new ReentrantLock();
  public final Lock lock = new ReentrantLock();
  @GuardedBy("mLk")
  public final SharedPreferences preferences;

  @SdkVisibility
  public SignInStorage(Context context) {
    // Mode 0 is the private mode, so only this app reads the file.
    this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  @NonNull
  @PublicApi
  public static SignInStorage getInstance(@NonNull Context context) {
    Preconditions.checkNotNull(context);
    instanceLock.lock();
    try {
      // Later calls return the first instance, whatever context they pass.
      if (instance == null) {
        // The application context is used so the singleton does not keep the caller's own context
        // reachable.
        instance = new SignInStorage(context.getApplicationContext());
      }
      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  /** Builds a preference key of the form {@code key:id}. */
  public static final String buildKey(String key, String id) {
    // Capacity is key length plus one plus id length. For example, "googleSignInAccount" with id
    // "42" asks for 19+1+2 = 22 characters.
    int length = String.valueOf(id).length();
    return OooOO0O_2.OooO00o(new StringBuilder(key.length() + 1 + length), key, ":", id);
  }

  public final void migrate() {
    String account = this.getString("defaultGoogleSignInAccount");
    // The id was read before this removal, so it can still name the dependent keys below.
    this.remove2("defaultGoogleSignInAccount");

    // With no default saved, only the default-account entry removal takes place.
    if (TextUtils.isEmpty(account)) {
      return;
    }

    this.remove2(buildKey("googleSignInAccount", account));
    this.remove2(buildKey("googleSignInOptions", account));
  }

  @PublicApi
  public void clear2() {
    Lock lock = this.lock;
    lock.lock();
    try {
      // Removes every key in this preferences file, including the refresh token and the default
      // account.
      this.preferences.edit().clear().apply();
    } finally {
      Lock lock2 = this.lock;
      lock2.unlock();
    }
  }

  @Nullable2
  @PublicApi
  public GoogleSignInAccount getSavedAccount() {
    String account = this.getString("defaultGoogleSignInAccount");
    GoogleSignInAccount googleSignInAccount = null;
    // Without a default-account id there is no key to look up, so null is returned.
    if (!TextUtils.isEmpty(account)) {
      String json = this.getString(buildKey("googleSignInAccount", account));
      // A missing account entry also yields null.
      if (json != null) {
        try {
          googleSignInAccount = GoogleSignInAccount.zab(json);
        } catch (JSONException e) {
          // stored data that cannot be parsed counts as no saved account
        }
      }
    }
    return googleSignInAccount;
  }

  @Nullable2
  @PublicApi
  public GoogleSignInOptions getSavedOptions() {
    String account = this.getString("defaultGoogleSignInAccount");
    GoogleSignInOptions options = null;
    if (!TextUtils.isEmpty(account)) {
      String json = this.getString(SignInStorage.buildKey("googleSignInOptions", account));
      // A missing options entry also yields null.
      if (json != null) {
        try {
          options = GoogleSignInOptions.zab(json);
        } catch (JSONException e) {
          // stored data that cannot be parsed counts as no saved options
        }
      }
    }
    return options;
  }

  @PublicApi
  public void saveDefaultAccount(@NonNull GoogleSignInAccount account, @NonNull GoogleSignInOptions options) {
    Preconditions.checkNotNull(account);
    Preconditions.checkNotNull(options);
    // Three separate locked edits follow: the default id first, then the account and options JSON
    // under keys built from that same id.
    this.putString2("defaultGoogleSignInAccount", account.zac());
    Preconditions.checkNotNull(account);
    Preconditions.checkNotNull(options);
    String accountName = account.zac();
    this.putString2(SignInStorage.buildKey("googleSignInAccount", accountName), account.zad());
    this.putString2(SignInStorage.buildKey("googleSignInOptions", accountName), options.zaf());
  }

  @Nullable2
  @PublicApi
  public String getRefreshToken() {
    // No method here writes this key, though clear2 removes it along with everything else.
    return this.getString("refreshToken");
  }

  @Nullable2
  public final String getString(@NonNull String key) {
    Lock lock = this.lock;
    lock.lock();
    try {
      // Returns null when the key is absent.
      return this.preferences.getString(key, null);
    } finally {
      Lock lock2 = this.lock;
      lock2.unlock();
    }
  }

  public final void remove2(@NonNull String key) {
    Lock lock = this.lock;
    lock.lock();
    try {
      // apply updates the in-memory preferences at once and writes to disk asynchronously, so no
      // failure is reported here.
      this.preferences.edit().remove(key).apply();
    } finally {
      Lock lock2 = this.lock;
      lock2.unlock();
    }
  }

  public final void putString2(@NonNull String key, @NonNull String value) {
    Lock lock = this.lock;
    lock.lock();
    try {
      // Each put is its own edit, so several puts are not combined into one commit.
      this.preferences.edit().putString(key, value).apply();
    } finally {
      lock.unlock();
    }
  }
}
