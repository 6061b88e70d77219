/*
 * Holds the ModelHost passed to its constructor and, on creation, a zzpz obtained from zzqk.zzb
 * with the argument "common".
 */
package app.mlkit;

import com.google.android.gms.internal.mlkit_common.zzpz;
import com.google.android.gms.internal.mlkit_common.zzqk;

import app.model.ModelHost;

public final class CommonModelHolder {
  private final ModelHost delegate;

  private final zzpz logger = zzqk.zzb("common");

  public CommonModelHolder(ModelHost delegate) {
    this.delegate = delegate;
  }

}
