/*
 * Registers shutdown listeners. It wraps the single value stored under "proxykey103" in a
 * one-element list and passes that list, together with the ShutdownConfig, to
 * ShutdownRecorder.setListeners. The task that stores that key must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] results = new Object[4];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = new ArrayList<>(1);
        ((Collection) results[1]).add(startupContext.getValue("proxykey103"));
        results[2] = results[1];
        // Shutdown settings come from the shared Config holder rather than from the
        // StartupContext.
        results[3] = Config.ShutdownConfig;
        results[0] = new ShutdownRecorder();
        ((ShutdownRecorder) results[0]).setListeners(
                (List) results[2],
                (ShutdownConfig) results[3]);
    }
}
