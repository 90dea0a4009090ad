package eu.jaldato.cloudserver.timer;

import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * WARNING! This class is generated. Do not modify.
 */
public class AgentLifeTimer_Bean implements InjectableBean<eu.jaldato.cloudserver.timer.AgentLifeTimer>, Supplier {

    private final Set<Type> types;

    private final Supplier<InjectableReferenceProvider<TaskService>> taskServiceSupplier;

    private final Supplier<InjectableReferenceProvider<AgentService>> agentServiceSupplier;

    /**
     * Volatile, so a proxy written by one thread is seen fully constructed by other threads.
     */
    private volatile eu.jaldato.cloudserver.timer.AgentLifeTimer_ClientProxy proxy;

    /**
     * Creates the client proxy lazily. Two threads may race and each build one, and the last write
     * wins; both proxies resolve through this same bean and context.
     */
    private eu.jaldato.cloudserver.timer.AgentLifeTimer_ClientProxy proxy() {
    eu.jaldato.cloudserver.timer.AgentLifeTimer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
      proxy = new eu.jaldato.cloudserver.timer.AgentLifeTimer_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
    }

    public AgentLifeTimer_Bean(
        Supplier<InjectableReferenceProvider<TaskService>> taskServiceSupplier
        ,
        Supplier<InjectableReferenceProvider<AgentService>> agentServiceSupplier)
     {
        // Types are loaded with initialisation through the thread's context class loader. Any
        // failure, checked or not, is rethrown unchanged by sneakyThrow.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.taskServiceSupplier = taskServiceSupplier;
        this.agentServiceSupplier = agentServiceSupplier;
        HashSet<Type> types = new HashSet<>();
        try {
          types.add(Class.forName("eu.jaldato.cloudserver.timer.AgentLifeTimer",true,classLoader));
          types.add(Class.forName("java.lang.Object",true,classLoader));
        } catch(Throwable t) {
          throw sneakyThrow(t);
        }
        // The set is read-only because getTypes hands it out directly.
        this.types = Collections.unmodifiableSet(types);
    }

    public Class<?> getBeanClass() {
        return eu.jaldato.cloudserver.timer.AgentLifeTimer.class;
    }

    public String getIdentifier() {
        return "85a61a8906d8382b05c7e7ee67fe6ffb8541aac7";
    }

    public Object get() {
        return this;
    }

    /**
     * TaskService is obtained before AgentService, matching the constructor's argument order. Each
     * dependency gets a child creational context, which ties its lifecycle to the new timer.
     */
    public AgentLifeTimer create(CreationalContext<AgentLifeTimer> creationalContext) {
        final InjectableReferenceProvider<TaskService> o_taskService_Supplier = taskServiceSupplier.get();
        TaskService taskService = (TaskService) o_taskService_Supplier.get(CreationalContextImpl.child(o_taskService_Supplier,creationalContext));
        final InjectableReferenceProvider<AgentService> o_agentService_Supplier = agentServiceSupplier.get();
        AgentService agentService = (AgentService) o_agentService_Supplier.get(CreationalContextImpl.child(o_agentService_Supplier,creationalContext));
        eu.jaldato.cloudserver.timer.AgentLifeTimer instance = new eu.jaldato.cloudserver.timer.AgentLifeTimer(taskService,agentService);
        return instance;
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Equality rests only on the identifier string, which the scheduled invoker also uses to find
     * this bean. The fixed hashCode keeps this consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) { 
          return false;
        } else if (obj instanceof InjectableBean) {
          return "85a61a8906d8382b05c7e7ee67fe6ffb8541aac7".equals(((InjectableBean<?>)obj).getIdentifier());
        } else {
          return false;
        }
    }

    public int hashCode() {
        return 1590053367;
    }
    
    /**
     * Callers receive the shared client proxy, never a fresh instance; only create builds the
     * timer.
     */
    public AgentLifeTimer get(CreationalContext<AgentLifeTimer> creationalContext) {
        return proxy();
    }
    
      /**
       * The unchecked cast lets checked throwables escape undeclared. This method never returns;
       * the return type only lets callers write "throw".
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
      }
}
