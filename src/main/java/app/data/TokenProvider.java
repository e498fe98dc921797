/*
 * Declares an asynchronous source of a string token, delivered as a Play services Task.
 */
package app.data;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

  Task<String> getToken();
}
