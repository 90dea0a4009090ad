/*
 * Describes JtaContextProvider.LifecycleManager to the container as an application-scoped bean
 * whose types are Object and that nested class. create builds a fresh instance with the
 * no-argument constructor. get(CreationalContext) returns a lazily built ClientProxy rather than
 * that instance. destroy shuts an instance down and then releases its creational context. Equality
 * rests only on the identifier string.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class JtaContextProvider_LifecycleManager_Bean implements InjectableBean, Supplier {

    private final Set types;
    
    /**
     * Volatile so that later readers on other threads see a published proxy. There is no lock, so
     * concurrent first calls may each build their own proxy.
     */
    private volatile JtaContextProvider_LifecycleManager_ClientProxy proxy;
    
    private JtaContextProvider_LifecycleManager_ClientProxy proxy() {
        JtaContextProvider_LifecycleManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new JtaContextProvider_LifecycleManager_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public JtaContextProvider_LifecycleManager_Bean() {
        
        ClassLoader tccl = Thread.currentThread().getContextClassLoader();
        Set typesAndQualifiers = new HashSet<>();
        
        Class<?> clasz = null;
        
        try {
            // Adding Object makes the bean match injection points of type Object as well.
            clasz = Class.forName("java.lang.Object", true, tccl);
            typesAndQualifiers.add(clasz);
        } catch (Throwable t) {
            throw rethrow(t);
        }
        
        try {
            // Class.forName needs the binary name with '$' for a nested class; the dotted source
            // spelling would fail to load.
            clasz = Class.forName("io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager", true, tccl);
            typesAndQualifiers.add(clasz);
        } catch (Throwable t) {
            // The original throwable leaves the constructor unwrapped, because rethrow never
            // returns.
            throw rethrow(t);
        }
        
        types = Collections.unmodifiableSet(typesAndQualifiers);
    }
    
    public String getIdentifier() {
        return "cc1c765ec6aa262d0beaff712baccc74b44c139a";
    }
    
    @Override
    public Object get() {
        return this;
    }
    
    /**
     * The instance is shut down before the context is released. If shutdown throws, release is
     * skipped.
     */
    public void destroy(JtaContextProvider.LifecycleManager instance, CreationalContext creationalContext) {
        instance.shutdown();
        creationalContext.release();
    }
    
    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        // A non-LifecycleManager argument fails with ClassCastException before shutdown runs.
        destroy((JtaContextProvider.LifecycleManager) instance, creationalContext);
    }
    
    @Override
    public JtaContextProvider.LifecycleManager create(CreationalContext arg0) {
        // Returns a new object on every call; nothing here caches it.
        return new JtaContextProvider.LifecycleManager();
    }
    
    @Override
    public JtaContextProvider.LifecycleManager get(CreationalContext creationalContext) {
        // Callers receive the proxy, never the object from create.
        return (JtaContextProvider.LifecycleManager) proxy();
        
    }
    
    @Override
    public Set getTypes() {
        return types;
    }
    
    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }
    
    @Override
    public Class getBeanClass() {
        return JtaContextProvider.LifecycleManager.class;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean<?>) {
            // Compares identifiers only, so beans of different classes with the same identifier
            // are equal.
            return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Kept equal across all instances, which equal identifiers require; it must change if
        // getIdentifier does.
        return 1926526412;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
