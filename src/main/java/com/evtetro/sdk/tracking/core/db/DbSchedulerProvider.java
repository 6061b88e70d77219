/*
 * Public entry point returning the shared package-private record scheduler facade.
 */
package com.evtetro.sdk.tracking.core.db;

import scheduler.SchedulerFacade;

public abstract class DbSchedulerProvider {
  public static SchedulerFacade getScheduler() {
    return DbSchedulerFacade.getInstance();
  }
}
