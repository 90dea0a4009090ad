/*
 * Configures Vert.x from the Vert.x configuration and publishes three results: the configureVertx
 * result under proxykey58, and the main and boss suppliers under proxykey60 and proxykey61. One
 * recorder instance in slot 0 serves all three calls. The executor under proxykey54 must already
 * be in the context, so thread-pool setup comes before this step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    public VertxCoreProcessor$build_1776260624() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.VertxConfiguration;
        // An empty list is passed as the list argument of configureVertx; nothing is added to it
        // here.
        slots[2] = new ArrayList();
        slots[3] = slots[2];
        slots[0] = new VertxCoreRecorder();
        context.putValue("proxykey58",
                ((VertxCoreRecorder) slots[0]).configureVertx((VertxConfiguration) slots[1],
                        LaunchMode.valueOf("NORMAL"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        (List) slots[3], (ExecutorService) context.getValue("proxykey54")));
        // These two calls follow configureVertx on the same recorder. The runtime synthetic-bean
        // step later reads proxykey60 and proxykey61 into its bean map.
        context.putValue("proxykey60", ((VertxCoreRecorder) slots[0]).mainSupplier());
        context.putValue("proxykey61", ((VertxCoreRecorder) slots[0]).bossSupplier());
    }
}
