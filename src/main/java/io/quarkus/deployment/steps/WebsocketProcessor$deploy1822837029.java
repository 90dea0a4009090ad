/*
 * Startup task that builds a websocket deployment description from one endpoint class name and two
 * empty sets, and stores it in the startup context. It then builds a handler from that description
 * and two values that earlier tasks stored under "proxykey85" and "proxykey60". The description
 * and handler are left under "proxykey94" and "proxykey96" for later readers.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.websockets.runtime.WebsocketRecorder;
import io.undertow.websockets.WebSocketDeploymentInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class WebsocketProcessor$deploy1822837029 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketProcessor.deploy");
        // The seven slots carry the step's intermediate values from one statement to the next.
        deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new HashSet();
        Object obj = locals[1];
        ((Collection) obj).add("eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint");
        locals[2] = obj;
        locals[3] = new HashSet();
        locals[4] = locals[3];
        locals[5] = new HashSet();
        locals[6] = locals[5];
        locals[0] = new WebsocketRecorder();
        Object obj2 = locals[2];
        Object obj3 = locals[4];
        Object obj4 = locals[6];
        Integer num = 65536;
        Boolean bool = false;
        Object obj5 = locals[0];
        // The description is stored before it is needed, because the handler call below reads it
        // back from the context under this same key.
        context.putValue("proxykey94", ((WebsocketRecorder) obj5).createDeploymentInfo((Set) obj2, (Set) obj3, (Set) obj4, num, bool));
        Object obj6 = context.getValue("proxykey85");
        Object obj7 = context.getValue("proxykey60");
        Object obj8 = context.getValue("proxykey94");
        context.putValue("proxykey96", ((WebsocketRecorder) obj5).createHandler((BeanContainer) obj6, (Supplier) obj7, (WebSocketDeploymentInfo) obj8));
    }

}
