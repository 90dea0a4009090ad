/*
 * Builds the Vert.x request handler for RESTEasy and then starts the recorder. deploy records the
 * step name in the StartupContext and passes a four-slot array to deploy_0, which fills the slots
 * with the HTTP configuration, a ResteasyVertxConfig and a ResteasyStandaloneRecorder. The handler
 * reads the values under "proxykey58", "proxykey85" and "proxykey54", so tasks that store those
 * keys must run first. It is stored under "proxykey98" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1173861480 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] results = new Object[4];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.HttpConfiguration_2;
        results[2] = new ResteasyVertxConfig();
        ((ResteasyVertxConfig) results[2]).responseBufferSize = 8191;
        // Slot 3 points to the same object as slot 2; no copy is made.
        results[3] = results[2];
        results[0] = new ResteasyStandaloneRecorder();
        // The handler is stored before start runs. start receives the ShutdownContext that the
        // context holds under its class name, together with the flag false.
        startupContext.putValue("proxykey98",
                ((ResteasyStandaloneRecorder) results[0]).vertxRequestHandler(
                        (Supplier) startupContext.getValue("proxykey58"),
                        (BeanContainer) startupContext.getValue("proxykey85"),
                        (Executor) startupContext.getValue("proxykey54"),
                        (HttpConfiguration) results[1],
                        (ResteasyVertxConfig) results[3]));
        ((ResteasyStandaloneRecorder) results[0]).start(
                (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                false);
    }
}
