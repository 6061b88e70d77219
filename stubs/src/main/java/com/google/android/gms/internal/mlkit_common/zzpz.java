// Stand-in for ML Kit common's internal logger zzpz (ML Kit is not served by a registry): a
// logger for one ML Kit library (zzqk keeps one per library name).
package com.google.android.gms.internal.mlkit_common;

public final class zzpz {
}
