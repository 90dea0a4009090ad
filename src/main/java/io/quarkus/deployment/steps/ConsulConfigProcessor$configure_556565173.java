/*
 * Runs at startup to build Consul config sources from the generated Consul configuration and store
 * them in the startup context under a fixed key for later startup steps; deploy names the step,
 * then hands deploy_0 a two-slot array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.consul.config.runtime.ConsulConfig;
import io.quarkus.consul.config.runtime.ConsulConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ConsulConfigProcessor$configure_556565173 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConsulConfigProcessor.configure");
        // Two slots are needed: index 0 holds the recorder and index 1 the config object.
        deploy_0(context, new Object[2]);
    }

    /**
     * Both slots are filled before configSources reads them.
     */
    public void deploy_0(StartupContext context, Object[] objs) {
        // Register: io.quarkus.runtime.generated.Config.ConsulConfig_2
        objs[1] = Config.ConsulConfig_2;
        // Register: io.quarkus.consul.config.runtime.ConsulConfigRecorder
        objs[0] = new ConsulConfigRecorder();
        // Push value: proxykey23
        context.putValue("proxykey23",
                ((ConsulConfigRecorder) (ConsulConfigRecorder) objs[0]).configSources((ConsulConfig) (ConsulConfig) objs[1]));
    }

}
