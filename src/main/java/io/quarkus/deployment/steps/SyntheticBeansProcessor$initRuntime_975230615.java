/*
 * Collects objects that earlier startup steps stored in the context and passes them to
 * ArcRecorder.initRuntimeSupplierBeans as a map keyed by synthetic bean identifiers. Each entry
 * pairs an identifier with a context lookup. For example, proxykey58 is the configured Vert.x
 * value from the Vert.x core build step, and proxykey60 and proxykey61 are its main and boss
 * suppliers. The step must run after every step that puts one of these keys, so that the map holds
 * their results.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Two keys share the AgroalDataSource prefix and two share the Flyway prefix. Only the
        // suffix tells each pair apart, so every one stays a separate entry. One entry reads the
        // raw command-line arguments from their StartupContext key rather than from a proxykey.
        slots[1] = new HashMap();
        ((Map) slots[1]).put("io_agroal_api_AgroalDataSource_d0be1be8f1ccfba3dce440740ae11c2bc68818e5",
                context.getValue("proxykey40"));
        ((Map) slots[1]).put("io_agroal_api_AgroalDataSource_6cbbc877e568b452ba7e77181f9a31cd2775ff12",
                context.getValue("proxykey45"));
        ((Map) slots[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                context.getValue("proxykey61"));
        ((Map) slots[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey58"));
        ((Map) slots[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey64"));
        ((Map) slots[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey29"));
        ((Map) slots[1]).put("org_flywaydb_core_Flyway_6b406406f21ed6d08780207e20284532f3c4eb23",
                context.getValue("proxykey50"));
        ((Map) slots[1]).put("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey81"));
        ((Map) slots[1]).put("org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300",
                context.getValue("proxykey51"));
        ((Map) slots[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map) slots[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                context.getValue("proxykey60"));
        // The map passes through slot 2 as the same object, so every entry put above reaches the
        // recorder.
        slots[2] = slots[1];
        slots[0] = new ArcRecorder();
        ((ArcRecorder) slots[0]).initRuntimeSupplierBeans((Map) slots[2]);
    }
}
