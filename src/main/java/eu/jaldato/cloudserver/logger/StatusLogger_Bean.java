/*
 * Tells the ArC container how to build the application-scoped StatusLogger. All five dependencies,
 * including two config values, go through the StatusLogger constructor. This class's constructor
 * wraps the two config suppliers with metadata naming the constructor parameter each one fills.
 * create resolves the five values in parameter order and builds the instance, while get hands out
 * a cached client proxy that reaches that instance through the application context. Equality rests
 * on the fixed identifier.
 */
package eu.jaldato.cloudserver.logger;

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

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class StatusLogger_Bean implements InjectableBean<StatusLogger>, Supplier {
    private final Set<Type> types;
    private volatile StatusLogger_ClientProxy proxy;

    private final Supplier<InjectableReferenceProvider<UserDAO>> userDaoSupplier;
    private final Supplier<InjectableReferenceProvider<TaskDAO>> taskDaoSupplier;
    private final Supplier<InjectableReferenceProvider<TaskService>> taskServiceSupplier;
    private final Supplier<InjectableReferenceProvider<String>> moduleNameSupplier;
    /**
     * The value is passed boxed, and create applies no unboxing cast to it, so a null value
     * reaches the StatusLogger constructor as null.
     */
    private final Supplier<InjectableReferenceProvider<Boolean>> sppSupplier;



    @Override
    public String getIdentifier() {
        return "aa9b91b992699ba025a819d210b32a006160e059";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public StatusLogger create(CreationalContext<StatusLogger> arcCreationalContext) {
        UserDAO userDao = (UserDAO) userDaoSupplier.get().get(CreationalContextImpl.child(userDaoSupplier.get(), arcCreationalContext));
        TaskDAO taskDao = (TaskDAO) taskDaoSupplier.get().get(CreationalContextImpl.child(taskDaoSupplier.get(), arcCreationalContext));
        TaskService taskService = (TaskService) taskServiceSupplier.get().get(CreationalContextImpl.child(taskServiceSupplier.get(), arcCreationalContext));
        java.lang.String moduleName = (java.lang.String) moduleNameSupplier.get().get(CreationalContextImpl.child(moduleNameSupplier.get(), arcCreationalContext));
        java.lang.Boolean spp = (java.lang.Boolean) sppSupplier.get().get(CreationalContextImpl.child(sppSupplier.get(), arcCreationalContext));
        StatusLogger instance = new StatusLogger(userDao, taskDao, taskService, moduleName, spp);
        return instance;
    }

    /**
     * Created lazily on the first call and cached in the volatile field; later calls return the
     * cached proxy.
     */
    private StatusLogger_ClientProxy proxy() {
        StatusLogger_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new StatusLogger_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public StatusLogger get(CreationalContext<StatusLogger> creationalContext) {
        return proxy();
    }

    public StatusLogger_Bean(Supplier<InjectableReferenceProvider<UserDAO>> userDaoSupplier, Supplier<InjectableReferenceProvider<TaskDAO>> taskDaoSupplier, Supplier<InjectableReferenceProvider<TaskService>> taskServiceSupplier, Supplier<InjectableReferenceProvider<String>> moduleNameSupplier, Supplier<InjectableReferenceProvider<Boolean>> sppSupplier) {
        // Any Throwable, including ClassNotFoundException from Class.forName, leaves through
        // sneakyThrow unchanged.
        try {
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.userDaoSupplier = userDaoSupplier;
            this.taskDaoSupplier = taskDaoSupplier;
            this.taskServiceSupplier = taskServiceSupplier;
            // The default agent_office365 applies when the key is unset. Position 3 counts from
            // zero, so it is the String parameter that comes after UserDAO, TaskDAO and
            // TaskService.
            this.moduleNameSupplier =  new FixedValueSupplier(new CurrentInjectionPointProvider(this, moduleNameSupplier, java.lang.String.class, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral("agent_office365", "microserver.statuslog.moduleName"));
            }}, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral("agent_office365", "microserver.statuslog.moduleName"));
            }}, Reflections.findConstructor(StatusLogger.class,  new Class[] {UserDAO.class, TaskDAO.class, TaskService.class, String.class, java.lang.Boolean.class}), 3));
            // No default is given for microserver.spp, and position 4 is the Boolean, the last
            // constructor parameter. Neither annotation set carries an Inject literal, since both
            // describe constructor parameters rather than fields.
            this.sppSupplier =  new FixedValueSupplier(new CurrentInjectionPointProvider(this, sppSupplier, java.lang.Boolean.class, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.spp"));
            }}, new HashSet<Annotation>() {{

                add(new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, "microserver.spp"));
            }}, Reflections.findConstructor(StatusLogger.class,  new Class[] {UserDAO.class, TaskDAO.class, TaskService.class, String.class, java.lang.Boolean.class}), 4));
            Set<Type> types = new HashSet<>();
            types.add(Class.forName("eu.jaldato.cloudserver.logger.StatusLogger", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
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
        return StatusLogger.class;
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
        return 248996927;
    }

    // Rethrows the original throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
