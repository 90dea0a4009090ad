/*
 * Startup task that passes the Executor stored in the startup context under "proxykey54" to a new
 * WebsocketRecorder's setupWorker. It relies on an earlier task having stored that value.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.websockets.runtime.WebsocketRecorder;

import java.util.concurrent.Executor;

public class WebsocketProcessor$setupWorker548595205 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketProcessor.setupWorker");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new WebsocketRecorder();
        Object obj = context.getValue("proxykey54");
        ((WebsocketRecorder) locals[0]).setupWorker((Executor) obj);
    }

}
