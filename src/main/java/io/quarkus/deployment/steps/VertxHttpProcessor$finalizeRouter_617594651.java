/*
 * Completes the HTTP router by calling VertxHttpRecorder.finalizeRouter. It first creates a
 * graceful shutdown handler and wraps two context handlers as prioritized filters. finalizeRouter
 * then receives those filters, the bean container, the Vert.x supplier, both routers from the
 * router-initialization step, the live-reload, HTTP and shutdown configuration, the executor from
 * proxykey54 and the path /api/agent. Every proxykey read here must already be in the context, so
 * this step follows the router, Vert.x and executor steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters$SimpleFilter;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter_617594651() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] slots = new Object[11];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        // The shutdown handler is stored first and then read back by its key as the
        // GracefulShutdownFilter argument, so this put must come before that lookup.
        context.putValue("proxykey103", ((VertxHttpRecorder) slots[0]).createGracefulShutdownHandler());
        // The initial capacity of 2 matches the two filters added below.
        slots[5] = new ArrayList<>(2);
        // This filter wraps the proxykey48 handler with priority 300. The second filter wraps
        // proxykey96 with priority 100, and the two go into the list in that order.
        slots[1] = new Filters$SimpleFilter();
        ((Filters$SimpleFilter) slots[1]).setHandler((Handler) context.getValue("proxykey48"));
        ((Filters$SimpleFilter) slots[1]).setPriority((Integer) (300));
        slots[2] = slots[1];
        slots[3] = new Filters$SimpleFilter();
        ((Filters$SimpleFilter) slots[3]).setHandler((Handler) context.getValue("proxykey96"));
        ((Filters$SimpleFilter) slots[3]).setPriority((Integer) (100));
        slots[4] = slots[3];
        ((Collection) slots[5]).add(slots[2]);
        ((Collection) slots[5]).add(slots[4]);
        slots[6] = slots[5];
        slots[7] = Config.LiveReloadConfig_2;
        // proxykey101 holds the second router from initializeRouter, the one carrying the
        // /api/swagger route. Optional.ofNullable turns a null value into an empty Optional
        // instead of failing.
        slots[8] = Optional.ofNullable(context.getValue("proxykey101"));
        slots[9] = Config.HttpConfiguration_2;
        slots[10] = Config.ShutdownConfig;
        ((VertxHttpRecorder) slots[0])
                .finalizeRouter((BeanContainer) context.getValue("proxykey85"),
                        (Consumer) context.getValue("proxykey88"), (List) slots[6],
                        (Supplier) context.getValue("proxykey58"), (LiveReloadConfig) slots[7],
                        (Optional) slots[8], (RuntimeValue) context.getValue("proxykey100"), "/api/agent",
                        LaunchMode.valueOf("NORMAL"), (Boolean) (false), null, (HttpConfiguration) slots[9],
                        (GracefulShutdownFilter) context.getValue("proxykey103"), (ShutdownConfig) slots[10],
                        (Executor) context.getValue("proxykey54"));
    }
}
