/*
 * Registers SmallRyeManagedExecutor with the injection container as a synthetic,
 * application-scoped default bean. The constructor resolves its two bean types once, and the
 * resulting set is then only read. get(CreationalContext) hands out a lazily built ClientProxy
 * wrapped around this bean instead of a created instance. create looks up a supplier in
 * ArcRecorder.supplierMap under a fixed key and throws CreationException if none is stored there
 * yet.
 */
package io.smallrye.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Holds the Class objects for ManagedExecutor and SmallRyeManagedExecutor, fixed once
     * construction finishes.
     */
    private final Set types;
    
    /**
     * Volatile, so a proxy written by one thread is visible to threads that read the field later.
     */
    private volatile SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy;
    
    private SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy() {
        // Reads the field once, so the null check and the return use the same reference.
        SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy = this.proxy;
        // There is no lock here, so two threads that both see null each build a proxy. The field
        // keeps the last one written, while each caller gets the proxy it built.
        if (proxy == null) {
            proxy = new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Map params;
    
    public SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean() {
        
        // Both classes load through the current thread's context class loader with initialization,
        // so that loader decides whether construction succeeds.
        ClassLoader tccl = Thread.currentThread().getContextClassLoader();
        Set typesAndQualifiers = new HashSet<>();
        
        Class<?> clasz = null;
        
        try {
            clasz = Class.forName("org.eclipse.microprofile.context.ManagedExecutor", true, tccl);
            typesAndQualifiers.add(clasz);
        } catch (Throwable t) {
            // rethrow never returns, and the throw keyword lets the compiler treat this catch as
            // exiting. A ClassNotFoundException leaves the constructor as is.
            throw rethrow(t);
        }
        
        try {
            clasz = Class.forName("io.smallrye.context.SmallRyeManagedExecutor", true, tccl);
            typesAndQualifiers.add(clasz);
        } catch (Throwable t) {
            throw rethrow(t);
        }
        
        types = Collections.unmodifiableSet(typesAndQualifiers);
        params = Collections.emptyMap();
    }
    
    public String getIdentifier() {
        return "0505f622115eaa262b210fc3b01d9d188e2c3191";
    }
    
    @Override
    public Object get() {
        return this;
    }
    
    // The instance comes from the supplier registered by the recorder during runtime init
    @Override
    public SmallRyeManagedExecutor create(CreationalContext arg0) {
        // The key is not the bean identifier, and the lookup returns null until a supplier is
        // stored under exactly this string.
        Supplier<?> supplier = (Supplier<?>) ArcRecorder.supplierMap.get("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c");
        if (supplier != null) {
            return (SmallRyeManagedExecutor) supplier.get();
        }
        throw new CreationException("Synthetic bean instance for io.smallrye.context.SmallRyeManagedExecutor not initialized yet: io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c\n"
                + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n"
                + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }
    
    @Override
    public SmallRyeManagedExecutor get(CreationalContext creationalContext) {
        // The cast needs ClientProxy to be a SmallRyeManagedExecutor subtype; otherwise it fails
        // at runtime with ClassCastException.
        return (SmallRyeManagedExecutor) proxy();
        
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
        return SmallRyeManagedExecutor.class;
    }
    
    @Override
    public boolean isDefaultBean() {
        return true;
    }
    
    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }
    
    /**
     * Any InjectableBean with the same identifier counts as equal, even one of a different class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean<?>) {
            return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Equal beans must report the same hash, so changing getIdentifier needs a matching change
        // to this constant.
        return -443402390;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
