/*
 * Builds a QuarkusResteasyDeployment and hands it to ResteasyStandaloneRecorder.staticInit with
 * the path "/api/agent". deploy records the step name and passes a 41-slot array to deploy_0. Slot
 * 39 holds the deployment. Each collection is created in one slot, copied by reference into the
 * next slot and passed to a setter, so the deployment keeps the same list or map instance. Most
 * collections stay empty. Only the scanned resource classes and the provider classes get entries,
 * and both hold class names as strings rather than instances.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit_210558872 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // Slots 0 to 40 are all used, so adding a new collection means growing this array and
        // shifting the indices that follow.
        Object[] results = new Object[41];
        deploy_0(startupContext, results);
    }

    /**
     * The setters run in this order on one deployment object, and staticInit runs last, once every
     * field has been set.
     */
    public void deploy_0(StartupContext startupContext, Object[] results) {
        // The deployment is created first so that each collection below can be attached to it as
        // soon as it is built.
        results[39] = new QuarkusResteasyDeployment();
        results[1] = new HashMap<>();
        // Every even slot from 2 to 38 aliases the slot before it. Writing to either slot's
        // collection changes what the deployment sees.
        results[2] = results[1];
        ((QuarkusResteasyDeployment) results[39]).setLanguageExtensions(
                (Map) results[2]);
        // The explicit resource class list starts empty. The application's resources arrive later
        // through the scanned list.
        results[3] = new ArrayList<>();
        results[4] = results[3];
        ((QuarkusResteasyDeployment) results[39]).setResourceClasses(
                (List) results[4]);
        results[5] = new HashMap<>();
        results[6] = results[5];
        ((QuarkusResteasyDeployment) results[39]).setConstructedDefaultContextObjects(
                (Map) results[6]);
        ((QuarkusResteasyDeployment) results[39]).setWiderRequestMatching(
                false);
        results[7] = new HashMap<>();
        results[8] = results[7];
        ((QuarkusResteasyDeployment) results[39]).setDefaultContextObjects(
                (Map) results[8]);
        ((QuarkusResteasyDeployment) results[39]).setDeploymentSensitiveFactoryEnabled(
                false);
        ((QuarkusResteasyDeployment) results[39]).setRegisterBuiltin(
                false);
        results[9] = new ArrayList<>();
        results[10] = results[9];
        ((QuarkusResteasyDeployment) results[39]).setResourceFactories(
                (List) results[10]);
        ((QuarkusResteasyDeployment) results[39]).setUseContainerFormParams(
                false);
        // scanned JAX-RS resource classes
        results[11] = new ArrayList<>(13);
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.AuthController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.SPConfigController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.VersionController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.AgentController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.SiteController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.ServiceController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.TaskController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.AsyncController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.UserController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.ProtectedObjectController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.UnprotectedObjectController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.ServiceFeatureController");
        ((Collection) results[11]).add("eu.jaldato.cloudserver.controller.TeamsController");
        // The scanned list holds 13 controller class names, which matches the initial capacity of
        // 13 given when it was built.
        results[12] = results[11];
        ((QuarkusResteasyDeployment) results[39]).setScannedResourceClasses(
                (List) results[12]);
        // The actual resource class list and the JNDI resource list both start empty.
        results[13] = new ArrayList<>();
        results[14] = results[13];
        ((QuarkusResteasyDeployment) results[39]).setActualResourceClasses(
                (List) results[14]);
        results[15] = new ArrayList<>();
        results[16] = results[15];
        ((QuarkusResteasyDeployment) results[39]).setJndiResources(
                (List) results[16]);
        ((QuarkusResteasyDeployment) results[39]).setAsyncJobServiceMaxJobResults(
                100);
        ((QuarkusResteasyDeployment) results[39]).setAsyncJobServiceThreadPoolSize(
                100);
        ((QuarkusResteasyDeployment) results[39]).setAsyncJobServiceBasePath(
                "/asynch/jobs");
        // The builder-keyed map of scanned resources stays empty. After it, the async job service
        // is turned off and adding a charset is turned on.
        results[17] = new HashMap<>();
        results[18] = results[17];
        ((QuarkusResteasyDeployment) results[39]).setScannedResourceClassesWithBuilder(
                (Map) results[18]);
        ((QuarkusResteasyDeployment) results[39]).setAsyncJobServiceEnabled(
                false);
        ((QuarkusResteasyDeployment) results[39]).setAddCharset(
                true);
        // provider classes
        results[19] = new ArrayList<>(35);
        ((Collection) results[19]).add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        ((Collection) results[19]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        ((Collection) results[19]).add("eu.jaldato.cloudserver.handler.ExceptionHandler");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        ((Collection) results[19]).add("eu.jaldato.cloudserver.handler.ApiExceptionHandler");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        ((Collection) results[19]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((Collection) results[19]).add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((Collection) results[19]).add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // The provider list holds 35 class names, matching its capacity of 35. They mix RESTEasy's
        // own providers, Quarkus mappers and readers, and the application's two exception
        // handlers. Built-in registration is off above, so this list has to name the RESTEasy
        // providers that are used.
        results[20] = results[19];
        ((QuarkusResteasyDeployment) results[39]).setProviderClasses(
                (List) results[20]);
        ((QuarkusResteasyDeployment) results[39]).setInjectorFactoryClass(
                "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        // Injection goes through the named QuarkusInjectorFactory class. The explicit resource
        // instance list stays empty.
        results[21] = new ArrayList<>();
        results[22] = results[21];
        ((QuarkusResteasyDeployment) results[39]).setResources(
                (List) results[22]);
        ((QuarkusResteasyDeployment) results[39]).setAsyncJobServiceMaxWait(
                300000L);
        // The async max wait of 300000L is set on a service that is disabled. The JNDI component
        // list stays empty.
        results[23] = new ArrayList<>();
        results[24] = results[23];
        ((QuarkusResteasyDeployment) results[39]).setJndiComponentResources(
                (List) results[24]);
        // The media type mappings, unwrapped exceptions, actual providers, scanned providers and
        // scanned JNDI component lists all start empty.
        results[25] = new HashMap<>();
        results[26] = results[25];
        ((QuarkusResteasyDeployment) results[39]).setMediaTypeMappings(
                (Map) results[26]);
        results[27] = new ArrayList<>();
        results[28] = results[27];
        ((QuarkusResteasyDeployment) results[39]).setUnwrappedExceptions(
                (List) results[28]);
        results[29] = new ArrayList<>();
        results[30] = results[29];
        ((QuarkusResteasyDeployment) results[39]).setActualProviderClasses(
                (List) results[30]);
        results[31] = new ArrayList<>();
        results[32] = results[31];
        ((QuarkusResteasyDeployment) results[39]).setScannedProviderClasses(
                (List) results[32]);
        // After this list is attached, security is disabled on the deployment.
        results[33] = new ArrayList<>();
        results[34] = results[33];
        ((QuarkusResteasyDeployment) results[39]).setScannedJndiComponentResources(
                (List) results[34]);
        ((QuarkusResteasyDeployment) results[39]).setSecurityEnabled(
                false);
        // Properties use a TreeMap, so any keys added later are kept in sorted order, unlike the
        // HashMaps above.
        results[35] = new TreeMap<>();
        results[36] = results[35];
        ((QuarkusResteasyDeployment) results[39]).setProperties(
                (Map) results[36]);
        results[37] = new ArrayList<>();
        results[38] = results[37];
        ((QuarkusResteasyDeployment) results[39]).setProviders(
                (List) results[38]);
        // Slot 40 is a second reference to the finished deployment, and staticInit receives it
        // from there.
        results[40] = results[39];
        // The recorder is created only after the deployment is complete, then given the deployment
        // and the "/api/agent" path.
        results[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) results[0]).staticInit(
                (ResteasyDeployment) results[40],
                "/api/agent");
    }
}
