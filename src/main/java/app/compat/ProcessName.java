/*
 * Finds the current process name by reading the first line of /proc/<pid>/cmdline. It caches both
 * the name and the pid in public static fields shared by all callers.
 */
package app.compat;

import Annotations.Nullable2;

import android.os.Process;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import annotation.PublicApi;

import app.service.util.Preconditions;

@PublicApi
public class ProcessName {
  public static @Nullable String processName;
  public static int cachedPid;

  /**
   * Returns the name of the current process, read from /proc/PID/cmdline, or null if it could not
   * be read.
   */
  @PublicApi
  public static @Nullable2 String getProcessName() {
    // Only a non-null name short-circuits, so after a failed read the file is read again on the
    // next call.
    if (processName != null) {
      return processName;
    }

    int pid = cachedPid;
    if (pid == 0) {
      pid = Process.myPid();
      cachedPid = pid;
    }
    String name = null;
    if (pid > 0) {
      BufferedReader br = null;
      try {
        String procFileName = "/proc/" + pid + "/cmdline";
        // Disk reads are allowed under StrictMode only while the reader opens, and the finally
        // restores the previous policy even if opening throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
          br = new BufferedReader(new FileReader(procFileName));
        } finally {
          StrictMode.setThreadPolicy(oldPolicy);
        }

        String line = br.readLine();
        Preconditions.checkNotNull(line);
        name = line.trim();
      } catch (IOException ignored) {
        // continue
      } finally {
        IoUtils.closeQuietly(br);
      }
    }

    processName = name;
    return processName;
  }
}
