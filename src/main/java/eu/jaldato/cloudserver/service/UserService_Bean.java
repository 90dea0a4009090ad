package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.UserDAO;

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
public class UserService_Bean implements InjectableBean<eu.jaldato.cloudserver.service.UserService>, Supplier {

    private final Set<Type> types;

    private final Supplier<InjectableReferenceProvider<UserDAO>> userDaoSupplier;

    /**
     * Volatile, so a proxy written by one thread is seen fully constructed by other threads.
     */
    private volatile eu.jaldato.cloudserver.service.UserService_ClientProxy proxy;

    /**
     * Creates the client proxy lazily. Two threads may race and each build one, and the last write
     * wins; both proxies resolve through this same bean and context.
     */
    private eu.jaldato.cloudserver.service.UserService_ClientProxy proxy() {
    eu.jaldato.cloudserver.service.UserService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
      proxy = new eu.jaldato.cloudserver.service.UserService_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
    }

    public UserService_Bean(
        Supplier<InjectableReferenceProvider<UserDAO>> userDaoSupplier)
     {
        // Types are loaded with initialisation through the thread's context class loader. Any
        // failure, checked or not, is rethrown unchanged by sneakyThrow.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.userDaoSupplier = userDaoSupplier;
        HashSet<Type> types = new HashSet<>();
        try {
          types.add(Class.forName("eu.jaldato.cloudserver.service.UserService",true,classLoader));
          types.add(Class.forName("java.lang.Object",true,classLoader));
        } catch(Throwable t) {
          throw sneakyThrow(t);
        }
        // The set is read-only because getTypes hands it out directly.
        this.types = Collections.unmodifiableSet(types);
    }

    public Class<?> getBeanClass() {
        return eu.jaldato.cloudserver.service.UserService.class;
    }

    public String getIdentifier() {
        return "4013179008b638cd59bb522a6e026a7e0658dc89";
    }

    public Object get() {
        return this;
    }

    /**
     * The dependency is fetched with a child creational context, which ties its lifecycle to the
     * instance built here.
     */
    public UserService create(CreationalContext<UserService> creationalContext) {
        final InjectableReferenceProvider<UserDAO> o_userDao_Supplier = userDaoSupplier.get();
        eu.jaldato.cloudserver.service.UserService instance = new eu.jaldato.cloudserver.service.UserService((eu.jaldato.cloudserver.dao.UserDAO) o_userDao_Supplier.get(CreationalContextImpl.child(o_userDao_Supplier,creationalContext)));
        return instance;
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Equality rests only on the identifier string, so any InjectableBean that reports the same
     * identifier is equal. The fixed hashCode keeps this consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) { 
          return false;
        } else if (obj instanceof InjectableBean) {
          return "4013179008b638cd59bb522a6e026a7e0658dc89".equals(((InjectableBean<?>)obj).getIdentifier());
        } else {
          return false;
        }
    }

    public int hashCode() {
        return -2121166336;
    }
    
    /**
     * Callers receive the shared client proxy, never a fresh instance; only create builds the real
     * instance.
     */
    public UserService get(CreationalContext<UserService> creationalContext) {
        return proxy();
    }
    
      /**
       * The unchecked cast lets checked throwables escape without being declared. This method
       * never returns; the RuntimeException return type only lets callers write "throw".
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
      }
}
