package di;

import app.network.ApiServiceFactory;

import com.synemex.phlebo.network.service.SyneMexService;

/**
 * Provides the backend service to the application component.
 */
public final class ServiceModule {
    private ServiceModule() {
    }

    /**
     * Each call builds a new factory and service. Nothing is cached here.
     */
    public static SyneMexService provideSyneMexService() {
        return new ApiServiceFactory().getService(false);
    }
}
