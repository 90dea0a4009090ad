/*
 * Builds the OpenAPI request handler at startup. It reads the OpenAPI runtime configuration, asks
 * a new OpenApiRecorder for a handler, and stores the result in the startup context under
 * proxykey42. The router-initialization step later reads that key as the handler for the
 * /api/swagger route.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;

public class SmallRyeOpenApiProcessor$handler_378153715 implements StartupTask {

    public SmallRyeOpenApiProcessor$handler_378153715() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.OpenApiRuntimeConfig;
        slots[0] = new OpenApiRecorder();
        context.putValue("proxykey42", ((OpenApiRecorder) slots[0]).handler((OpenApiRuntimeConfig) slots[1]));
    }
}
