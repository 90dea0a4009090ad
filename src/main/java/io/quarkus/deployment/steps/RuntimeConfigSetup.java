/*
 * Loads runtime configuration into the shared Config.INSTANCE. It takes the object under
 * "proxykey23" (a RuntimeValue), unwraps it, casts the content to ConfigSourceProvider and passes
 * it as the only entry of a list to readConfig. A task that stores that key must run earlier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.spi.ConfigSourceProvider;

public class RuntimeConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        Config config = Config.INSTANCE;
        List<ConfigSourceProvider> list = new ArrayList<ConfigSourceProvider>(1);
        // A ClassCastException is raised here if the stored value or its content has a different
        // type.
        list.add((ConfigSourceProvider) ((RuntimeValue) startupContext.getValue("proxykey23")).getValue());
        config.readConfig(list);
    }
}
