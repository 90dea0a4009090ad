/*
 * Describes TaskService to the Quarkus ArC container as an application-scoped bean. The
 * constructor stores one provider per dependency and records the bean's types. create builds a
 * real TaskService from those providers, and get hands out one lazily built client proxy instead.
 * Each dependency is resolved through a child of the caller's creational context and passed to the
 * TaskService constructor. The Boolean field isSPP is filled only after construction, from the
 * config property microserver.spp. Callers receive the proxy rather than calling create, and
 * equals identifies the bean by a fixed identifier string.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.controller.ProtectedObjectController;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.logger.ProgressLogger;
import eu.jaldato.cloudserver.logger.StatusLogger;
import eu.jaldato.cloudserver.logger.TaskStateLogger;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Serves both as the container's description of the TaskService bean and as a Supplier of itself,
 * so code holding a Supplier can reach this bean through get().
 */
public class TaskService_Bean implements InjectableBean,Supplier
{
    /**
     * The bean types this bean can be matched by: exactly TaskService and Object. They are filled
     * once in the constructor and wrapped so callers cannot change the set.
     */
    private final Set types;
    /**
     * Lazily created client proxy shared by every get(CreationalContext) call; volatile so that a
     * proxy built on one thread is seen fully by others.
     */
    private volatile TaskService_ClientProxy proxy;
    /**
     * Each provider supplies an InjectableReferenceProvider, as create casts it, and stays
     * unresolved until create runs, so a dependency is looked up only when an instance is built.
     */
    private final Supplier statusLoggerProvider;
    private final Supplier taskCancellationWatcherProvider;
    private final Supplier taskDaoProvider;
    /**
     * Both this field and protectedObjectServiceProvider2 resolve to a ProtectedObjectService.
     * They fill two separate constructor arguments, the fourth and the seventeenth, so keeping
     * them apart matters.
     */
    private final Supplier protectedObjectServiceProvider;
    private final Supplier mapperProvider;
    private final Supplier progressLoggerProvider;
    private final Supplier taskStateLoggerProvider;
    private final Supplier objectMapperProvider;
    private final Supplier optionalPropertiesServiceProvider;
    private final Supplier protectedObjectServiceProvider2;
    /**
     * Unlike the other providers, this one is not passed in as is. The constructor builds it
     * around the config-property delegate, and create uses it only after TaskService is
     * constructed, to fill the isSPP field.
     */
    private final Supplier isSPPProvider;
    private final Supplier userServiceProvider;
    private final Supplier protectedObjectControllerProvider;
    private final Supplier serviceServiceProvider;
    private final Supplier siteServiceProvider;
    private final Supplier groupServiceProvider;
    private final Supplier dbObjectsProvider;
    private final Supplier dbMetadataProvider;
    private final Supplier daoManagerProvider;
    private final Supplier importServiceProvider;
    private final Supplier spConfigServiceProvider;

    /**
     * Check-then-set without a lock: two racing threads may each build a proxy and the later write
     * wins. Either proxy forwards to the bean's instance in the same context.
     */
    private TaskService_ClientProxy proxy() {
        TaskService_ClientProxy clientProxy = proxy;
        if (clientProxy == null) {
            clientProxy = new TaskService_ClientProxy(this);
            proxy = clientProxy;
        }
        return clientProxy;
    }

    /**
     * Parameter order differs from both the field order and the TaskService constructor order.
     * Each argument is matched by name to its field, and isSPPDelegateProvider is wrapped rather
     * than stored directly.
     */
    public TaskService_Bean(Supplier isSPPDelegateProvider,
                            Supplier statusLoggerProvider,
                            Supplier objectMapperProvider,
                            Supplier taskCancellationWatcherProvider,
                            Supplier protectedObjectServiceProvider,
                            Supplier optionalPropertiesServiceProvider,
                            Supplier taskStateLoggerProvider,
                            Supplier progressLoggerProvider,
                            Supplier userServiceProvider,
                            Supplier protectedObjectControllerProvider,
                            Supplier serviceServiceProvider,
                            Supplier taskDaoProvider,
                            Supplier siteServiceProvider,
                            Supplier groupServiceProvider,
                            Supplier dbObjectsProvider,
                            Supplier dbMetadataProvider,
                            Supplier daoManagerProvider,
                            Supplier protectedObjectServiceProvider2,
                            Supplier mapperProvider,
                            Supplier importServiceProvider,
                            Supplier spConfigServiceProvider) {
        try {
            // Classes are loaded through the thread's context class loader with initialization, so
            // a missing class raises ClassNotFoundException, which the catch below passes on
            // unchanged.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // The qualifiers pick which producer supplies the value: here the ConfigProperty
            // literal naming the key microserver.spp.
            Set qualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "microserver.spp");
            qualifiers.add(configPropertyLiteral);
            // The annotation set repeats the ConfigProperty literal and adds Inject, describing
            // the isSPP field as declared, so anything reading the injection point sees both
            // annotations.
            Set annotations = new HashSet();
            configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "microserver.spp");
            annotations.add(configPropertyLiteral);
            annotations.add(InjectLiteral.INSTANCE);
            // The field metadata, together with the position -1 below, marks the injection point
            // as a field rather than a constructor or method parameter.
            Field field = Reflections.findField(TaskService.class, "isSPP");
            Class requiredType = Class.forName("java.lang.Boolean", true, loader);
            // Wrapping the delegate exposes the current injection point (type Boolean, the
            // qualifiers and the isSPP field) while the value is produced, so the producer can
            // tell which config key to read.
            CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(
                    (InjectableBean) this, isSPPDelegateProvider, requiredType, qualifiers, annotations, field, -1);
            // FixedValueSupplier returns this same provider on every get, so create can treat
            // isSPPProvider exactly like the other providers.
            isSPPProvider = (Supplier) new FixedValueSupplier(provider);
            this.statusLoggerProvider = statusLoggerProvider;
            this.objectMapperProvider = objectMapperProvider;
            this.taskCancellationWatcherProvider = taskCancellationWatcherProvider;
            this.protectedObjectServiceProvider = protectedObjectServiceProvider;
            this.optionalPropertiesServiceProvider = optionalPropertiesServiceProvider;
            this.taskStateLoggerProvider = taskStateLoggerProvider;
            this.progressLoggerProvider = progressLoggerProvider;
            this.userServiceProvider = userServiceProvider;
            this.protectedObjectControllerProvider = protectedObjectControllerProvider;
            this.serviceServiceProvider = serviceServiceProvider;
            this.taskDaoProvider = taskDaoProvider;
            this.siteServiceProvider = siteServiceProvider;
            this.groupServiceProvider = groupServiceProvider;
            this.dbObjectsProvider = dbObjectsProvider;
            this.dbMetadataProvider = dbMetadataProvider;
            this.daoManagerProvider = daoManagerProvider;
            this.protectedObjectServiceProvider2 = protectedObjectServiceProvider2;
            this.mapperProvider = mapperProvider;
            this.importServiceProvider = importServiceProvider;
            this.spConfigServiceProvider = spConfigServiceProvider;
            // Only TaskService and Object go into the type set, so injection points that ask for
            // any other supertype or interface of TaskService will not match this bean.
            Set typeClosure = new HashSet();
            Class resolvedType = Class.forName("eu.jaldato.cloudserver.service.TaskService", true, loader);
            typeClosure.add(resolvedType);
            resolvedType = Class.forName("java.lang.Object", true, loader);
            typeClosure.add(resolvedType);
            types = Collections.unmodifiableSet(typeClosure);
        } catch (Throwable undeclared) {
            // rethrow never returns. Writing throw here tells the compiler the constructor ends on
            // this path, which lets the final fields count as assigned.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier; equals compares beans by this string alone.
        return "f9f906d1f0a5978efd48799880b68948e02e8bec";
    }

    @Override
    public Object get() {
        // Supplier view of the bean: returns this bean object itself, not a TaskService instance.
        return this;
    }

    /**
     * Builds a fresh TaskService on every call; the application context decides how often it is
     * called.
     */
    @Override
    public TaskService create(CreationalContext context) {
        // For each dependency, this code gets the reference provider, opens a child of the given
        // creational context so that dependent objects made for it belong to this instance, then
        // resolves and casts the reference. Resolution runs in this fixed order, so a failure
        // stops any later dependency from being looked up.
        Object statusLoggerRef = this.statusLoggerProvider.get();
        CreationalContextImpl statusLoggerContext = CreationalContextImpl.child((InjectableReferenceProvider) statusLoggerRef, context);
        StatusLogger statusLogger = (StatusLogger) ((InjectableReferenceProvider) statusLoggerRef).get(statusLoggerContext);
        Object objectMapperRef = this.objectMapperProvider.get();
        CreationalContextImpl objectMapperContext = CreationalContextImpl.child((InjectableReferenceProvider) objectMapperRef, context);
        ObjectMapper objectMapper = (ObjectMapper) ((InjectableReferenceProvider) objectMapperRef).get(objectMapperContext);
        Object watcherRef = this.taskCancellationWatcherProvider.get();
        CreationalContextImpl watcherContext = CreationalContextImpl.child((InjectableReferenceProvider) watcherRef, context);
        TaskCancellationWatcher taskCancellationWatcher = (TaskCancellationWatcher) ((InjectableReferenceProvider) watcherRef).get(watcherContext);
        Object protectedObjectServiceRef = this.protectedObjectServiceProvider.get();
        CreationalContextImpl protectedObjectServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) protectedObjectServiceRef, context);
        ProtectedObjectService protectedObjectService = (ProtectedObjectService) ((InjectableReferenceProvider) protectedObjectServiceRef).get(protectedObjectServiceContext);
        Object optionalPropertiesServiceRef = this.optionalPropertiesServiceProvider.get();
        CreationalContextImpl optionalPropertiesServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) optionalPropertiesServiceRef, context);
        OptionalPropertiesService optionalPropertiesService = (OptionalPropertiesService) ((InjectableReferenceProvider) optionalPropertiesServiceRef).get(optionalPropertiesServiceContext);
        Object taskStateLoggerRef = this.taskStateLoggerProvider.get();
        CreationalContextImpl taskStateLoggerContext = CreationalContextImpl.child((InjectableReferenceProvider) taskStateLoggerRef, context);
        TaskStateLogger taskStateLogger = (TaskStateLogger) ((InjectableReferenceProvider) taskStateLoggerRef).get(taskStateLoggerContext);
        Object progressLoggerRef = this.progressLoggerProvider.get();
        CreationalContextImpl progressLoggerContext = CreationalContextImpl.child((InjectableReferenceProvider) progressLoggerRef, context);
        ProgressLogger progressLogger = (ProgressLogger) ((InjectableReferenceProvider) progressLoggerRef).get(progressLoggerContext);
        Object userServiceRef = this.userServiceProvider.get();
        CreationalContextImpl userServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) userServiceRef, context);
        UserService userService = (UserService) ((InjectableReferenceProvider) userServiceRef).get(userServiceContext);
        Object controllerRef = this.protectedObjectControllerProvider.get();
        CreationalContextImpl controllerContext = CreationalContextImpl.child((InjectableReferenceProvider) controllerRef, context);
        ProtectedObjectController protectedObjectController = (ProtectedObjectController) ((InjectableReferenceProvider) controllerRef).get(controllerContext);
        Object serviceServiceRef = this.serviceServiceProvider.get();
        CreationalContextImpl serviceServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) serviceServiceRef, context);
        ServiceService serviceService = (ServiceService) ((InjectableReferenceProvider) serviceServiceRef).get(serviceServiceContext);
        Object taskDaoRef = this.taskDaoProvider.get();
        CreationalContextImpl taskDaoContext = CreationalContextImpl.child((InjectableReferenceProvider) taskDaoRef, context);
        TaskDAO taskDao = (TaskDAO) ((InjectableReferenceProvider) taskDaoRef).get(taskDaoContext);
        Object siteServiceRef = this.siteServiceProvider.get();
        CreationalContextImpl siteServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) siteServiceRef, context);
        SiteService siteService = (SiteService) ((InjectableReferenceProvider) siteServiceRef).get(siteServiceContext);
        Object groupServiceRef = this.groupServiceProvider.get();
        CreationalContextImpl groupServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) groupServiceRef, context);
        GroupService groupService = (GroupService) ((InjectableReferenceProvider) groupServiceRef).get(groupServiceContext);
        Object dbObjectsRef = this.dbObjectsProvider.get();
        CreationalContextImpl dbObjectsContext = CreationalContextImpl.child((InjectableReferenceProvider) dbObjectsRef, context);
        DBObjects dbObjects = (DBObjects) ((InjectableReferenceProvider) dbObjectsRef).get(dbObjectsContext);
        Object dbMetadataRef = this.dbMetadataProvider.get();
        CreationalContextImpl dbMetadataContext = CreationalContextImpl.child((InjectableReferenceProvider) dbMetadataRef, context);
        DBMetadata dbMetadata = (DBMetadata) ((InjectableReferenceProvider) dbMetadataRef).get(dbMetadataContext);
        Object daoManagerRef = this.daoManagerProvider.get();
        CreationalContextImpl daoManagerContext = CreationalContextImpl.child((InjectableReferenceProvider) daoManagerRef, context);
        DAOManager daoManager = (DAOManager) ((InjectableReferenceProvider) daoManagerRef).get(daoManagerContext);
        Object protectedObjectService2Ref = this.protectedObjectServiceProvider2.get();
        CreationalContextImpl protectedObjectService2Context = CreationalContextImpl.child((InjectableReferenceProvider) protectedObjectService2Ref, context);
        ProtectedObjectService protectedObjectService2 = (ProtectedObjectService) ((InjectableReferenceProvider) protectedObjectService2Ref).get(protectedObjectService2Context);
        Object mapperRef = this.mapperProvider.get();
        CreationalContextImpl mapperContext = CreationalContextImpl.child((InjectableReferenceProvider) mapperRef, context);
        Mapper mapper = (Mapper) ((InjectableReferenceProvider) mapperRef).get(mapperContext);
        Object importServiceRef = this.importServiceProvider.get();
        CreationalContextImpl importServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) importServiceRef, context);
        ImportService importService = (ImportService) ((InjectableReferenceProvider) importServiceRef).get(importServiceContext);
        Object spConfigServiceRef = this.spConfigServiceProvider.get();
        CreationalContextImpl spConfigServiceContext = CreationalContextImpl.child((InjectableReferenceProvider) spConfigServiceRef, context);
        SPConfigService spConfigService = (SPConfigService) ((InjectableReferenceProvider) spConfigServiceRef).get(spConfigServiceContext);
        // Constructor injection: the argument order must match the TaskService constructor
        // exactly, with the two ProtectedObjectService references in the fourth and seventeenth
        // slots.
        TaskService taskService = new TaskService(statusLogger, objectMapper, taskCancellationWatcher, protectedObjectService, optionalPropertiesService, taskStateLogger, progressLogger, userService, protectedObjectController, serviceService, taskDao, siteService, groupService, dbObjects, dbMetadata, daoManager, protectedObjectService2, mapper, importService, spConfigService);
        // isSPP is injected into the field after construction, so the TaskService constructor
        // still sees isSPP as null.
        try {
            Object isSPPRef = this.isSPPProvider.get();
            CreationalContextImpl isSPPContext = CreationalContextImpl.child((InjectableReferenceProvider) isSPPRef, context);
            // The Boolean is stored as returned, so a null from the provider leaves isSPP null.
            taskService.isSPP = (Boolean) ((InjectableReferenceProvider) isSPPRef).get(isSPPContext);
            return taskService;
        }
        catch (RuntimeException e) {
            // A runtime failure while resolving isSPP is wrapped with a message naming the field,
            // and the half-built TaskService is dropped. Throwables that are not RuntimeException
            // pass through unwrapped.
            throw new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver.service.TaskService.isSPP", (Throwable) e);
        }
    }

    /**
     * Ignores the given context and returns the shared proxy, so callers hold the proxy while the
     * real instance is fetched by the proxy on each call.
     */
    @Override
    public TaskService get(CreationalContext context) {
        return this.proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope means one instance per active application context, which is why get
        // returns a proxy instead of calling create.
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return TaskService.class;
    }

    @Override
    public boolean equals(Object other) {
        // Any InjectableBean reporting the same identifier counts as equal, even a different
        // object or class.
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof InjectableBean) return "f9f906d1f0a5978efd48799880b68948e02e8bec".equals(((InjectableBean) other).getIdentifier());
        return false;
    }

    @Override
    public int hashCode() {
        // A constant, so every instance of this bean class hashes alike regardless of its state.
        return 475004156;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original Throwable is thrown with
        // its real type. At the call site T is inferred as RuntimeException, so no throws clause
        // is needed.
        throw (T) thrown;
    }
}
