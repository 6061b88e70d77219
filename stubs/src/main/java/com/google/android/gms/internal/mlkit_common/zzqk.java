// Stand-in for ML Kit common's internal zzqk (ML Kit is not served by a registry): hands out one
// zzpz logger per library name.
package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;
import java.util.Map;

public final class zzqk {
  private static final Map<String, zzpz> loggers = new HashMap<>();

  public static synchronized zzpz zzb(String libraryName) {
    zzpz logger = loggers.get(libraryName);
    if (logger == null) {
      logger = new zzpz();
      loggers.put(libraryName, logger);
    }
    return logger;
  }
}
