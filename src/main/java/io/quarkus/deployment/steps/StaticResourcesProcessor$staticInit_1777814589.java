/*
 * Registers the static resource paths with StaticResourcesRecorder.staticInit. deploy names the
 * step on the context and allocates three slots, then deploy_0 fills a HashSet with the OpenAPI UI
 * assets, the template paths and the index pages. deploy_0 copies the set's reference into a
 * second slot and hands it to a new recorder. Nothing is written back to the context, so no later
 * step reads a value from this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {

    public StaticResourcesProcessor$staticInit_1777814589() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Because this is a HashSet, insertion order has no meaning and a repeated path would be
        // kept once. Both "/" and "/index.html" are listed, and so are directory forms such as
        // "/template/" next to "/template/index.html".
        slots[1] = new HashSet();
        ((Collection) slots[1]).add("/openapi-ui/swagger-ui-bundle.js");
        ((Collection) slots[1]).add("/openapi-ui/theme-monokai.css");
        ((Collection) slots[1]).add("/openapi-ui/swagger-ui-bundle.js.map");
        ((Collection) slots[1]).add("/openapi-ui/theme-feeling-blue.css");
        ((Collection) slots[1]).add("/openapi-ui/swagger-ui.css.map");
        ((Collection) slots[1]).add("/openapi-ui/logo.png");
        ((Collection) slots[1]).add("/openapi-ui/style.css");
        ((Collection) slots[1]).add("/openapi-ui/theme-muted.css");
        ((Collection) slots[1]).add("/openapi-ui/");
        ((Collection) slots[1]).add("/openapi-ui/theme-material.css");
        ((Collection) slots[1]).add("/");
        ((Collection) slots[1]).add("/openapi-ui/theme-newspaper.css");
        ((Collection) slots[1]).add("/openapi-ui/theme-outline.css");
        ((Collection) slots[1]).add("/openapi-ui/oauth2-redirect.html");
        ((Collection) slots[1]).add("/openapi-ui/favicon.ico");
        ((Collection) slots[1]).add("/openapi-ui/swagger-ui-standalone-preset.js");
        ((Collection) slots[1]).add("/template/index.html");
        ((Collection) slots[1]).add("/openapi-ui/swagger-ui.css");
        ((Collection) slots[1]).add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        ((Collection) slots[1]).add("/index.html");
        ((Collection) slots[1]).add("/openapi-ui/index.html");
        ((Collection) slots[1]).add("/template/");
        ((Collection) slots[1]).add("/openapi-ui/theme-flattop.css");
        // Slot 2 refers to the same set object as slot 1, not a copy, so the recorder receives
        // exactly the paths added above.
        slots[2] = slots[1];
        slots[0] = new StaticResourcesRecorder();
        ((StaticResourcesRecorder) slots[0]).staticInit((Set) slots[2]);
    }
}
