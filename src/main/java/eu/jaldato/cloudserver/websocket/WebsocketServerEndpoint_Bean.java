/*
 * Registers WebsocketServerEndpoint with the ArC container as an application-scoped bean,
 * injectable only as WebsocketServerEndpoint or Object. Injection points receive one lazily built
 * client proxy. create builds the real endpoint around a WebsocketCommandExecutorHelper taken from
 * the single supplied provider. Equality rests on the fixed identifier string.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class WebsocketServerEndpoint_Bean implements InjectableBean, Supplier  {
   private final java.util.Set types;

   /**
    * Volatile so the lazily built proxy is safely published to every thread that calls proxy().
    */
   private volatile WebsocketServerEndpoint_ClientProxy proxy;

   private WebsocketServerEndpoint_ClientProxy proxy() {
      // A race may build two proxies and keep the last one; both forward to the same
      // application-scoped instance, so the race is harmless.
      WebsocketServerEndpoint_ClientProxy p = proxy; if (p == null) { proxy = (p = new WebsocketServerEndpoint_ClientProxy(this)); }
      return p;
   }

   public WebsocketServerEndpoint_Bean(Supplier injectProviderSupplier1) {
      try {
         ClassLoader classloader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         HashSet hashSet = new HashSet();
         // Unlike the watcher bean, the type set has no interface, so this bean cannot be injected
         // as Runnable or any other interface.
         Class endpointClazz = Class.forName("eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint", true, classloader);
         hashSet.add(endpointClazz);
         Class objectClazz = Class.forName("java.lang.Object", true, classloader);
         hashSet.add(objectClazz);
         types = Collections.unmodifiableSet(hashSet);
      } catch (Throwable t) {
         // Propagates the loading failure as is, without wrapping, and satisfies definite
         // assignment of the final types field.
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      // Fixed string that equals compares against.
      return "cf21caa085d367215a13a3d13b914dd086a119d2";
   }

   public Object get() {
      return this;
   }

   public WebsocketServerEndpoint create(CreationalContext creationalContext) {
      // The provider is resolved lazily, at creation time.
      InjectableReferenceProvider injectProviderArgument1 = (InjectableReferenceProvider)injectProviderSupplier1.get();

      // The helper is obtained under a child creational context of the endpoint's context, so any
      // dependent objects made for it belong to that context.
      return new WebsocketServerEndpoint((WebsocketCommandExecutorHelper)injectProviderArgument1.get(CreationalContextImpl.child(injectProviderArgument1, creationalContext)));
   }

   @Override
   public WebsocketServerEndpoint get(CreationalContext creationalContext) {
      // Returns the shared proxy; the endpoint itself is made only by create.
      return (WebsocketServerEndpoint)proxy();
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
      return WebsocketServerEndpoint.class;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null) {
         if (obj instanceof InjectableBean) {
            // Matches any InjectableBean whose identifier is the same string, not just this class.
            return "cf21caa085d367215a13a3d13b914dd086a119d2".equals(((InjectableBean)obj).getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Fixed hash, independent of object identity.
      return -467523473;
   }

   private final Supplier injectProviderSupplier1;

   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
