/*
 * Tells the container how to build the application-scoped SPConfigService and how to hand it out.
 * The constructor keeps the suppliers for its two dependencies and precomputes the type set.
 * create resolves the config DAO and then the task service, each in a child creational context,
 * and passes them to the constructor. get(CreationalContext) returns one lazily built client proxy
 * rather than the instance itself. Equality is decided by a fixed identifier string, and rethrow$
 * passes any Throwable from the constructor on unchanged.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.SPConfigDAO;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SPConfigService_Bean
   implements InjectableBean, Supplier {

   private final java.util.Set types;
   /**
    * Volatile, so a proxy built by one thread is seen fully built by others; concurrent first
    * calls may each build one.
    */
   private volatile SPConfigService_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;

   private SPConfigService_ClientProxy proxy() {
      SPConfigService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new SPConfigService_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }


   /**
    * Supplier 1 gives the DAO and supplier 2 the task service, matching the argument order used in
    * create.
    */
   public SPConfigService_Bean(Supplier spConfigDAOSupplier, Supplier taskServiceSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Class injectionType;

         this.injectProviderSupplier1 = spConfigDAOSupplier;
         this.injectProviderSupplier2 = taskServiceSupplier;
         // types
         Set typeSet = new HashSet();

         injectionType = Class.forName("eu.jaldato.cloudserver.service.SPConfigService", true, classLoader);
         typeSet.add(injectionType);

         injectionType = Class.forName("java.lang.Object", true, classLoader);
         typeSet.add(injectionType);

         this.types = Collections.unmodifiableSet(typeSet);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public java.lang.String getIdentifier() {
      return "a2dc83d0e0cd5d28743fdfff656653f18c6e513e";
   }

   public Object get() {
      return this;
   }

   /**
    * Creates a new instance on each call. Both providers are resolved before construction, so a
    * failure in either leaves no half-built service.
    */
   public SPConfigService create(CreationalContext creationalContext) {
      Object reference1;
      Object reference0 = this.injectProviderSupplier1.get();
      CreationalContextImpl cci0 = CreationalContextImpl.child(((InjectableReferenceProvider) reference0), creationalContext);
      reference0 = ((InjectableReferenceProvider) reference0).get(cci0);
      reference1 = this.injectProviderSupplier2.get();
      CreationalContextImpl cci1 = CreationalContextImpl.child(((InjectableReferenceProvider) reference1), creationalContext);
      reference1 = ((InjectableReferenceProvider) reference1).get(cci1);

      return new SPConfigService((SPConfigDAO) reference0, (TaskService) reference1);
   }

   public SPConfigService get(CreationalContext creationalContext) {
      return (SPConfigService) proxy();
   }

   public java.util.Set getTypes() {
      return this.types;
   }

   public java.lang.Class getScope() {
      return ApplicationScoped.class;
   }

   public java.lang.Class getBeanClass() {
      return SPConfigService.class;
   }

   /**
    * Another InjectableBean with the same identifier is equal, whatever its class.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (null != obj) {
            if (obj instanceof InjectableBean) {
               return "a2dc83d0e0cd5d28743fdfff656653f18c6e513e".equals(((InjectableBean) obj).getIdentifier());
            }
         } else {
            return false;
         }
         return false;
      }
   }

   public int hashCode() {
      return 1870850170;
   }

   /**
    * The unchecked cast lets checked exceptions escape undeclared; the method never returns
    * normally.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
