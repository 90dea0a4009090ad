/*
 * Starts the HTTP server by calling VertxHttpRecorder.startServer in the NORMAL launch mode. It
 * passes the Vert.x supplier from proxykey58, the shutdown context, the build-time and runtime
 * HTTP configuration and the event-loop count supplier from proxykey44. The Vert.x core and
 * event-loop count steps must have stored their keys first. Nothing is written back to the
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    public VertxHttpProcessor$openSocket_2064782366() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] slots = new Object[5];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpBuildTimeConfig;
        slots[2] = Config.HttpConfiguration_2;
        // An empty list is passed as startServer's list argument, and slot 4 holds the same list
        // object.
        slots[3] = new ArrayList();
        slots[4] = slots[3];
        // The three Boolean literals are fixed here as false, true and false. Their positions in
        // the startServer call decide which setting each one controls, so any reordering must
        // match the parameter order.
        slots[0] = new VertxHttpRecorder();
        ((VertxHttpRecorder) slots[0])
                .startServer((Supplier) context.getValue("proxykey58"),
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        (HttpBuildTimeConfig) slots[1], (HttpConfiguration) slots[2],
                        LaunchMode.valueOf("NORMAL"), (Boolean) (false),
                        (Boolean) (true), (Supplier) context.getValue("proxykey44"),
                        (List) slots[4], (Boolean) (false));
    }
}
