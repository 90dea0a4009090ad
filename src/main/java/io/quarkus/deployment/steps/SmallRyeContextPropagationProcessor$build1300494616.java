/*
 * Runs the runtime part of SmallRye context propagation. The recorder's configureRuntime receives
 * the executor under "proxykey54" and the ShutdownContext. initializeManagedExecutor, called on
 * the same recorder with the same executor, returns a value that is stored under "proxykey64".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] results = new Object[1];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // configureRuntime is called before initializeManagedExecutor, and both calls use this one
        // recorder instance.
        results[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) results[0]).configureRuntime(
                (ExecutorService) startupContext.getValue("proxykey54"),
                (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        startupContext.putValue("proxykey64",
                ((SmallRyeContextPropagationRecorder) results[0]).initializeManagedExecutor(
                        (ExecutorService) startupContext.getValue("proxykey54")));
    }
}
