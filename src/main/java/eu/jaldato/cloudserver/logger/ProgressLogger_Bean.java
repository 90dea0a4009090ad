/*
 * Describes how the Quarkus ArC container builds and hands out the application-scoped
 * ProgressLogger. The constructor receives one supplier per dependency. It wraps the four
 * config-property suppliers so each one knows which field it fills, and it fixes the bean's type
 * set. create builds a fresh ProgressLogger from four constructor dependencies and then sets its
 * four config fields. get never returns that instance; it returns a cached client proxy that asks
 * the application context for the real instance on each call. equals and the scheduled invoker
 * both rely on the fixed identifier.
 */
package eu.jaldato.cloudserver.logger;

import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProgressLogger_Bean implements InjectableBean<ProgressLogger>, Supplier {
    /**
     * Bean types this bean can be injected as, ProgressLogger and Object; the set is filled once
     * in the constructor and is unmodifiable afterwards.
     */
    private final Set<Type> types;
    /**
     * Cached client proxy, declared volatile so that a proxy written by one thread is seen fully
     * built by other threads reading it in proxy().
     */
    private volatile ProgressLogger_ClientProxy proxy;

    private final Supplier<InjectableReferenceProvider<TaskService>> taskServiceSupplier;
    private final Supplier<InjectableReferenceProvider<UserDAO>> userDaoSupplier;
    private final Supplier<InjectableReferenceProvider<TaskDAO>> taskDaoSupplier;
    private final Supplier<InjectableReferenceProvider<ObjectMapper>> objectMapperSupplier;
    /**
     * The constructor replaces the four config suppliers below with fixed-value wrappers that
     * carry injection-point metadata; the other four suppliers are stored as passed.
     */
    private final Supplier<InjectableReferenceProvider<Boolean>> databaseLevelProgressSupplier;
    private final Supplier<InjectableReferenceProvider<Boolean>> folderLevelProgressSupplier;
    private final Supplier<InjectableReferenceProvider<Boolean>> instanceLevelProgressSupplier;
    private final Supplier<InjectableReferenceProvider<String>> intervalSupplier;



    @Override
    public String getIdentifier() {
        // Fixed key for this bean; equals compares it, and the scheduled invoker passes the same
        // string to the container to find this bean.
        return "131caa2de9ca43915486465b4a37e6f415874e07";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ProgressLogger create(CreationalContext<ProgressLogger> arcCreationalContext) {
        TaskService taskService = (TaskService) taskServiceSupplier.get().get(CreationalContextImpl.child(taskServiceSupplier.get(), arcCreationalContext));
        UserDAO userDao = (UserDAO) userDaoSupplier.get().get(CreationalContextImpl.child(userDaoSupplier.get(), arcCreationalContext));
        TaskDAO taskDao = (TaskDAO) taskDaoSupplier.get().get(CreationalContextImpl.child(taskDaoSupplier.get(), arcCreationalContext));

        ObjectMapper objectMapper = (ObjectMapper) objectMapperSupplier.get().get(CreationalContextImpl.child(objectMapperSupplier.get(), arcCreationalContext));

        ProgressLogger instance = new ProgressLogger(taskService, userDao, taskDao, objectMapper);

        // Each config field is set in its own try block so that a failure names the field
        // involved; the cast unboxes to boolean, so a null value throws NullPointerException here
        // and is wrapped the same way.
        try {
            instance.databaseLevelProgress = ((boolean)databaseLevelProgressSupplier.get().get(CreationalContextImpl.child(databaseLevelProgressSupplier.get(), arcCreationalContext)));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting boolean eu.jaldato.cloudserver.logger.ProgressLogger.databaseLevelProgress", e);
        }
        try {
            instance.folderLevelProgress = ((boolean)folderLevelProgressSupplier.get().get(CreationalContextImpl.child(folderLevelProgressSupplier.get(), arcCreationalContext)));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting boolean eu.jaldato.cloudserver.logger.ProgressLogger.folderLevelProgress", e);
        }
        try {
            instance.instanceLevelProgress = ((boolean)instanceLevelProgressSupplier.get().get(CreationalContextImpl.child(instanceLevelProgressSupplier.get(), arcCreationalContext)));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting boolean eu.jaldato.cloudserver.logger.ProgressLogger.instanceLevelProgress", e);
        }
        try {
            // interval stays a String with no conversion at this point, and a null value is
            // assigned as it is.
            instance.interval = ((java.lang.String)intervalSupplier.get().get(CreationalContextImpl.child(intervalSupplier.get(), arcCreationalContext)));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.logger.ProgressLogger.interval", e);
        }
        return instance;
    }

    /**
     * Builds the proxy on the first call and caches it; later calls return the cached proxy
     * without synchronizing.
     */
    private ProgressLogger_ClientProxy proxy() {
        ProgressLogger_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ProgressLogger_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public ProgressLogger get(CreationalContext<ProgressLogger> creationalContext) {
        return proxy();
    }

    public ProgressLogger_Bean(Supplier<InjectableReferenceProvider<Boolean>> databaseLevelProgressSupplier, Supplier<InjectableReferenceProvider<Boolean>> folderLevelProgressSupplier, Supplier<InjectableReferenceProvider<Boolean>> instanceLevelProgressSupplier, Supplier<InjectableReferenceProvider<String>> intervalSupplier, Supplier<InjectableReferenceProvider<TaskService>> taskServiceSupplier, Supplier<InjectableReferenceProvider<UserDAO>> userDaoSupplier, Supplier<InjectableReferenceProvider<TaskDAO>> taskDaoSupplier, Supplier<InjectableReferenceProvider<ObjectMapper>> objectMapperSupplier) {
        // Any Throwable raised below, such as ClassNotFoundException from Class.forName, is
        // rethrown unchanged through sneakyThrow rather than wrapped.
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            
            // The first annotation set holds the qualifiers, a ConfigProperty with this key and no
            // default value. The second holds all of the field's annotations, adding Inject.
            // findField together with position -1 marks a field rather than a constructor
            // parameter, and FixedValueSupplier makes every later get() return this one provider.
            this.databaseLevelProgressSupplier =  new FixedValueSupplier(new CurrentInjectionPointProvider(this, databaseLevelProgressSupplier, boolean.class, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.databaseLevelProgress"));
            }}, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.databaseLevelProgress"));
                add(InjectLiteral.INSTANCE);
            }}, Reflections.findField(ProgressLogger.class,  "databaseLevelProgress"), -1));
            this.folderLevelProgressSupplier =  new FixedValueSupplier(new CurrentInjectionPointProvider(this, folderLevelProgressSupplier, boolean.class, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.folderLevelProgress"));
            }}, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.folderLevelProgress"));
                add(InjectLiteral.INSTANCE);
            }}, Reflections.findField(ProgressLogger.class,  "folderLevelProgress"), -1));
            this.instanceLevelProgressSupplier =  new FixedValueSupplier(new CurrentInjectionPointProvider(this, instanceLevelProgressSupplier, boolean.class, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.instanceLevelProgress"));
            }}, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.instanceLevelProgress"));
                add(InjectLiteral.INSTANCE);
            }}, Reflections.findField(ProgressLogger.class,  "instanceLevelProgress"), -1));
            // Same pattern as the three boolean fields, but the key read for interval is
            // microserver.progresslog.progress.interval, which differs from the field name.
            this.intervalSupplier =  new FixedValueSupplier(new CurrentInjectionPointProvider(this, intervalSupplier, java.lang.String.class, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.progress.interval"));
            }}, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.progresslog.progress.interval"));
                add(InjectLiteral.INSTANCE);
            }}, Reflections.findField(ProgressLogger.class,  "interval"), -1));
            this.taskServiceSupplier = taskServiceSupplier;
            this.userDaoSupplier = userDaoSupplier;
            this.taskDaoSupplier = taskDaoSupplier;
            this.objectMapperSupplier = objectMapperSupplier;
            Set<Type> types = new HashSet<>();
            // Classes are loaded and initialized through the thread's context class loader; the
            // set holds both Object and ProgressLogger, so a lookup by either type matches this
            // bean.
            types.add(Class.forName("java.lang.Object", true, cl));
            types.add(Class.forName("eu.jaldato.cloudserver.logger.ProgressLogger", true, cl));
            this.types = Collections.unmodifiableSet(types);
            
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return ProgressLogger.class;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if(obj instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -161881210;
    }

    // Rethrows the original throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
