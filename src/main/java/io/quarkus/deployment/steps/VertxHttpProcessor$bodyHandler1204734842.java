/*
 * Builds the HTTP request body handler from the HTTP runtime configuration and stores it in the
 * context as proxykey66. It reads the same HttpConfiguration_2 value that the router-finalization
 * and server steps pass to their recorder calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1204734842() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[0] = new VertxHttpRecorder();
        context.putValue("proxykey66", ((VertxHttpRecorder) slots[0]).createBodyHandler((HttpConfiguration) slots[1]));
    }
}
