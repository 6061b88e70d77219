// Stand-in for ML Kit common's internal logger zzpz (ML Kit is not served by a registry): a
// logger for one ML Kit library, known by that library's name.
package com.google.android.gms.internal.mlkit_common;

public final class zzpz {
  private final String libraryName;

  zzpz(String libraryName) {
    this.libraryName = libraryName;
  }
}
