package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    public VertxHttpProcessor$initializeRouter_2005395277() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] slots = new Object[7];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxHttpRecorder();
        context.putValue("proxykey100",
                ((VertxHttpRecorder) slots[0]).initializeRouter((Supplier) context.getValue("proxykey58")));
        // initializeRouter is called a second time with the same supplier, and its result is
        // stored under its own key. The finalization step later receives proxykey100 directly and
        // proxykey101 wrapped in an Optional.
        context.putValue("proxykey101",
                ((VertxHttpRecorder) slots[0]).initializeRouter((Supplier) context.getValue("proxykey58")));
        slots[1] = new BasicRoute();
        ((BasicRoute) slots[1]).setPath("/api/swagger");
        // The BasicRoute goes in as the Function argument of addRoute, with only its path set and
        // no order.
        slots[2] = slots[1];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) context.getValue("proxykey101"),
                (Function) slots[2], (Handler) context.getValue("proxykey42"), HandlerType.valueOf("BLOCKING"));
        slots[3] = new BasicRoute();
        ((BasicRoute) slots[3]).setPath("/");
        ((BasicRoute) slots[3]).setOrder((Integer) (10001));
        slots[4] = slots[3];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) context.getValue("proxykey100"),
                (Function) slots[4], (Handler) context.getValue("proxykey98"), HandlerType.valueOf("NORMAL"));
        slots[5] = new BasicRoute();
        ((BasicRoute) slots[5]).setPath("/*");
        ((BasicRoute) slots[5]).setOrder((Integer) (10001));
        slots[6] = slots[5];
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) context.getValue("proxykey100"),
                (Function) slots[6], (Handler) context.getValue("proxykey98"), HandlerType.valueOf("NORMAL"));
    }
}
