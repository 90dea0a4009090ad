/*
 * Clears the recorder's Flyway containers, stores one Flyway supplier in the startup context for
 * each of "metadata" and "objects", and then runs the start actions. The reset happens first, and
 * the start actions run only after both suppliers have been stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class FlywayProcessor$createBeansAndStartActions_1520831253 implements StartupTask {
    public FlywayProcessor$createBeansAndStartActions_1520831253() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        this.deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[0] = new FlywayRecorder();
        ((FlywayRecorder)values[0]).resetFlywayContainers();
        // Later tasks read these suppliers back by their keys, so the key strings must stay the
        // same on both sides.
        context.putValue("proxykey50", ((FlywayRecorder)values[0]).flywaySupplier("metadata"));
        context.putValue("proxykey51", ((FlywayRecorder)values[0]).flywaySupplier("objects"));
        ((FlywayRecorder)values[0]).doStartActions();
    }
}
