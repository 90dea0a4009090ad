/*
 * Registers WebsocketCommandExecutorHelper with the ArC container as an application-scoped bean
 * that has five constructor dependencies. Each dependency arrives as a supplier of a reference
 * provider. create resolves them in a fixed order and passes them positionally as
 * ProtectedObjectService, SPConfigService, DBObjects, Mapper and TaskService. Injection points get
 * one shared client proxy, and equality uses the identifier string.
 */
package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class WebsocketCommandExecutorHelper_Bean implements InjectableBean, Supplier  {
   private final java.util.Set types;

   /**
    * Volatile field holding the lazily built proxy, so other threads see a fully constructed
    * object.
    */
   private volatile WebsocketCommandExecutorHelper_ClientProxy proxy;

   private WebsocketCommandExecutorHelper_ClientProxy proxy() {
      // Concurrent first calls can each create a proxy, and the last write wins. Every such proxy
      // delegates to the same bean, so callers behave the same with either.
      WebsocketCommandExecutorHelper_ClientProxy p = proxy; if (p == null) { proxy = (p = new WebsocketCommandExecutorHelper_ClientProxy(this)); }
      return p;
   }

   public WebsocketCommandExecutorHelper_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier injectProviderSupplier5) {
      try {
         ClassLoader classloader = Thread.currentThread().getContextClassLoader();
         // Supplier n feeds constructor argument n in create; reordering these parameters would
         // hand the wrong service to each argument.
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.injectProviderSupplier3 = injectProviderSupplier3;
         this.injectProviderSupplier4 = injectProviderSupplier4;
         this.injectProviderSupplier5 = injectProviderSupplier5;
         HashSet hashSet = new HashSet();
         // Loads the helper class by name through the thread's context class loader; the bean's
         // types are only this class and Object.
         Class helperClazz = Class.forName("eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper", true, classloader);
         hashSet.add(helperClazz);
         Class objectClazz = Class.forName("java.lang.Object", true, classloader);
         hashSet.add(objectClazz);
         types = Collections.unmodifiableSet(hashSet);
      } catch (Throwable t) {
         // A loading failure escapes unchanged, even if it is a checked exception.
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      // Constant identifier used by equals to recognize this bean.
      return "97d58f1fa3e51bb53e859e280c874746f7cdca68";
   }

   public Object get() {
      // Supplier contract: returns the bean itself.
      return this;
   }

   public WebsocketCommandExecutorHelper create(CreationalContext creationalContext) {
      // Each provider is resolved in turn, 1 through 5, and each under its own child creational
      // context, so dependent objects stay tied to this instance. If one provider throws, the
      // providers after it are never asked.
      InjectableReferenceProvider injectProviderArgument1 = (InjectableReferenceProvider)injectProviderSupplier1.get();

      Object object1 = injectProviderArgument1.get(CreationalContextImpl.child(injectProviderArgument1, creationalContext));
      InjectableReferenceProvider injectProviderArgument2 = (InjectableReferenceProvider)injectProviderSupplier2.get();

      Object object2 = injectProviderArgument2.get(CreationalContextImpl.child(injectProviderArgument2, creationalContext));
      InjectableReferenceProvider injectProviderArgument3 = (InjectableReferenceProvider)injectProviderSupplier3.get();

      Object object3 = injectProviderArgument3.get(CreationalContextImpl.child(injectProviderArgument3, creationalContext));
      InjectableReferenceProvider injectProviderArgument4 = (InjectableReferenceProvider)injectProviderSupplier4.get();

      Object object4 = injectProviderArgument4.get(CreationalContextImpl.child(injectProviderArgument4, creationalContext));
      InjectableReferenceProvider injectProviderArgument5 = (InjectableReferenceProvider)injectProviderSupplier5.get();

      // The casts follow the supplier order. For example, object3 from supplier 3 becomes the
      // DBObjects argument, and supplier 5 supplies TaskService inline.
      return new WebsocketCommandExecutorHelper((ProtectedObjectService)object1, (SPConfigService)object2, (DBObjects)object3, (Mapper)object4, (TaskService)injectProviderArgument5.get(CreationalContextImpl.child(injectProviderArgument5, creationalContext)));
   }

   @Override
   public WebsocketCommandExecutorHelper get(CreationalContext creationalContext) {
      // Returns the shared proxy instead of building a helper; create is the only place a real
      // helper is made.
      return (WebsocketCommandExecutorHelper)proxy();
   }

   @Override
   public java.util.Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return WebsocketCommandExecutorHelper.class;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null) {
         if (obj instanceof InjectableBean) {
            // Another InjectableBean object with the same identifier counts as equal.
            return "97d58f1fa3e51bb53e859e280c874746f7cdca68".equals(((InjectableBean)obj).getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Fixed hash that never changes for this bean.
      return 1956629410;
   }

   private final Supplier injectProviderSupplier1;

   private final Supplier injectProviderSupplier2;

   private final Supplier injectProviderSupplier3;

   private final Supplier injectProviderSupplier4;

   private final Supplier injectProviderSupplier5;

   /**
    * Throws the given Throwable as an unchecked exception; it never returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
