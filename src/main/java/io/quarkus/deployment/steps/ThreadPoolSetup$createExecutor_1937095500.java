/*
 * Creates the application executor for the NORMAL launch mode from the thread-pool configuration
 * and stores it as proxykey54. The Vert.x core build step reads that key back as an
 * ExecutorService, and the router finalization step reads it as an Executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    public ThreadPoolSetup$createExecutor_1937095500() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.ThreadPoolConfig;
        slots[0] = new ExecutorRecorder();
        // setupRunTime also takes the shutdown context, the thread factory stored under proxykey31
        // and the context handler stored under proxykey20. The thread-factory and context-handler
        // steps must therefore have put their values before this step runs.
        context.putValue("proxykey54",
                ((ExecutorRecorder) slots[0]).setupRunTime(
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        (ThreadPoolConfig) slots[1], LaunchMode.valueOf("NORMAL"),
                        (ThreadFactory) context.getValue("proxykey31"),
                        (ContextHandler) context.getValue("proxykey20")));
    }
}
