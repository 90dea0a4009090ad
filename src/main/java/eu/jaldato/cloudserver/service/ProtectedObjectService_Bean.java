/*
 * Tells the container how to build and hand out the application-scoped ProtectedObjectService. The
 * constructor stores one supplier per dependency and precomputes the bean's type set. create
 * resolves the seven constructor dependencies in a fixed order, builds the service, and then fills
 * its isSPP field from the config property microserver.spp. Callers asking through
 * get(CreationalContext) receive a single lazily made client proxy instead, and that proxy calls
 * back into this bean to obtain the real instance. Equality rests on a fixed identifier string.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.ProtectedObjectTempDAO;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.logger.StatusLogger;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProtectedObjectService_Bean
   implements InjectableBean, Supplier {

   private final java.util.Set types;
   /**
    * Lazily created client proxy; it is volatile so that a proxy published by one thread is seen
    * fully built by other threads.
    */
   private volatile ProtectedObjectService_ClientProxy proxy;
   /**
    * Suppliers of reference providers: supplier 1 feeds the isSPP config value, and suppliers 2 to
    * 8 match the seven constructor arguments in the order create passes them.
    */
   private final Supplier injectProviderSupplier8;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier6;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier4;
   private final Supplier injectProviderSupplier5;
   private final Supplier injectProviderSupplier7;
   private final Supplier injectProviderSupplier3;

   /**
    * Reads the field once, then builds and stores a proxy only if none exists yet. Two threads
    * racing on the first call may each build one, and later calls return whichever was stored
    * last.
    */
   private ProtectedObjectService_ClientProxy proxy() {
      ProtectedObjectService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ProtectedObjectService_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }


   /**
    * config_0_Supplier feeds the isSPP field, while the other seven suppliers become constructor
    * arguments. Any throwable, including a checked one from Class.forName, is passed on unchanged
    * by rethrow$.
    */
   public ProtectedObjectService_Bean(Supplier config_0_Supplier, Supplier unprotectedObjectServiceSupplier, Supplier taskServiceSupplier, Supplier daoManagerSupplier, Supplier protectedObjectTempDAOSupplier, Supplier objectMapperSupplier, Supplier statusLoggerSupplier, Supplier spConfigServiceSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set qualifiers3;
         Set qualifiers2;
         Annotation annotation1;
         Annotation annotation2;
         Annotation annotation3;
         Supplier injectionValue;
         CurrentInjectionPointProvider injectionPointValueSupplier;
         Field field;
         Class injectionType;
         Member annotatedElement;
         java.lang.reflect.Type jandexType;

         // qualifiers1
         annotation1 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
         // qualifiers2
         qualifiers2 = new HashSet<>();
         // A second, equal literal for the config property named microserver.spp. Together with
         // the Inject marker it forms the set of annotations present on the field.
         annotation2 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
         qualifiers2.add(annotation2);
         annotation3 = InjectLiteral.INSTANCE;
         qualifiers2.add(annotation3);
         // qualifiers3
         qualifiers3 = new HashSet<>();
         // The qualifier set used to resolve the value holds only the config property literal, not
         // the Inject marker.
         qualifiers3.add(annotation1);
         // injectionValue
         field = Reflections.findField(ProtectedObjectService.class, "isSPP");
         // The field is declared as Boolean, and that class serves as the required type of the
         // lookup.
         injectionType = Class.forName("java.lang.Boolean", true, classLoader);
         annotatedElement = field;
         jandexType = injectionType;

         // Combines the config supplier with a description of the isSPP field, so the config value
         // can be resolved for that exact field and its qualifiers.
         injectionPointValueSupplier = new CurrentInjectionPointProvider(this, config_0_Supplier, jandexType, qualifiers3, qualifiers2, annotatedElement, -1);
         // FixedValueSupplier hands back this same provider on every get, so every call to create
         // reuses one injection-point description.
         injectionValue = new FixedValueSupplier(injectionPointValueSupplier);

         this.injectProviderSupplier1 = injectionValue;
         this.injectProviderSupplier2 = unprotectedObjectServiceSupplier;
         this.injectProviderSupplier3 = taskServiceSupplier;
         this.injectProviderSupplier4 = daoManagerSupplier;
         this.injectProviderSupplier5 = protectedObjectTempDAOSupplier;
         this.injectProviderSupplier6 = objectMapperSupplier;
         this.injectProviderSupplier7 = statusLoggerSupplier;
         this.injectProviderSupplier8 = spConfigServiceSupplier;
         // Types the bean can be looked up by are Object and ProtectedObjectService. The set is
         // frozen as unmodifiable so getTypes can return it directly.
         Set typeSet = new HashSet();
         // types

         injectionType = Class.forName("java.lang.Object", true, classLoader);
         typeSet.add(injectionType);

         injectionType = Class.forName("eu.jaldato.cloudserver.service.ProtectedObjectService", true, classLoader);
         typeSet.add(injectionType);

         this.types = Collections.unmodifiableSet(typeSet);
      } catch (Throwable undeclared$) {
         // rethrow$ never returns; the throw only marks that the constructor cannot continue past
         // this point, so the final fields need no other assignment.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Fixed identifier that equals compares; two beans reporting the same identifier are treated as
    * the same bean.
    */
   public java.lang.String getIdentifier() {
      return "98981089b0f77b7adf5e89052f58465781bf4808";
   }

   /**
    * As a Supplier the bean yields itself.
    */
   public Object get() {
      return this;
   }

   /**
    * Builds a fresh service instance. Each dependency is fetched from its provider inside a child
    * of the passed creational context, so dependent objects are recorded under this creation.
    * Constructor arguments 2 to 8 are resolved before the object exists. isSPP is assigned only
    * after the constructor returns, so code running in the constructor does not yet see the
    * configured value.
    */
   public ProtectedObjectService create(CreationalContext creationalContext) {
      Object reference7;
      Object reference6;
      Object reference5;
      Object reference4;
      Object reference3;
      Object reference2;
      Object reference1;
      Object reference0 = this.injectProviderSupplier2.get();
      CreationalContextImpl cci0 = CreationalContextImpl.child(((InjectableReferenceProvider) reference0), creationalContext);
      reference0 = ((InjectableReferenceProvider) reference0).get(cci0);
      reference1 = this.injectProviderSupplier3.get();
      CreationalContextImpl cci1 = CreationalContextImpl.child(((InjectableReferenceProvider) reference1), creationalContext);
      reference1 = ((InjectableReferenceProvider) reference1).get(cci1);
      reference2 = this.injectProviderSupplier4.get();
      CreationalContextImpl cci2 = CreationalContextImpl.child(((InjectableReferenceProvider) reference2), creationalContext);
      reference2 = ((InjectableReferenceProvider) reference2).get(cci2);
      reference3 = this.injectProviderSupplier5.get();
      CreationalContextImpl cci3 = CreationalContextImpl.child(((InjectableReferenceProvider) reference3), creationalContext);
      reference3 = ((InjectableReferenceProvider) reference3).get(cci3);
      reference4 = this.injectProviderSupplier6.get();
      CreationalContextImpl cci4 = CreationalContextImpl.child(((InjectableReferenceProvider) reference4), creationalContext);
      reference4 = ((InjectableReferenceProvider) reference4).get(cci4);
      reference5 = this.injectProviderSupplier7.get();
      CreationalContextImpl cci5 = CreationalContextImpl.child(((InjectableReferenceProvider) reference5), creationalContext);
      reference5 = ((InjectableReferenceProvider) reference5).get(cci5);
      reference6 = this.injectProviderSupplier8.get();
      CreationalContextImpl cci6 = CreationalContextImpl.child(((InjectableReferenceProvider) reference6), creationalContext);
      reference6 = ((InjectableReferenceProvider) reference6).get(cci6);

      // Each reference is cast to its parameter type, so a provider yielding the wrong type fails
      // here with a ClassCastException.
      ProtectedObjectService produced = new ProtectedObjectService((UnprotectedObjectService) reference0, (TaskService) reference1, (DAOManager) reference2, (ProtectedObjectTempDAO) reference3, (Mapper) reference4, (StatusLogger) reference5, (SPConfigService) reference6);
      // Only the field injection is wrapped. A RuntimeException there is rethrown with a message
      // naming the field, while failures in resolving constructor arguments propagate unwrapped.
      try {
         reference7 = this.injectProviderSupplier1.get();
         CreationalContextImpl cci7 = CreationalContextImpl.child(((InjectableReferenceProvider) reference7), creationalContext);
         produced.isSPP = (Boolean) ((InjectableReferenceProvider) reference7).get(cci7);
      } catch (RuntimeException toInject) {
         throw new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver.service.ProtectedObjectService.isSPP", toInject);
      }
      return produced;
   }

   /**
    * Ignores the creational context and returns the shared proxy; the real instance is created
    * later, on the proxy's first forwarded call.
    */
   public ProtectedObjectService get(CreationalContext creationalContext) {
      return (ProtectedObjectService) proxy();
   }

   public java.util.Set getTypes() {
      return this.types;
   }

   public java.lang.Class getScope() {
      return ApplicationScoped.class;
   }

   public java.lang.Class getBeanClass() {
      return ProtectedObjectService.class;
   }

   /**
    * Any InjectableBean with the same identifier counts as equal, even one of another class; null
    * and objects that are not beans are unequal.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (null != obj) {
            if (obj instanceof InjectableBean) {
               return "98981089b0f77b7adf5e89052f58465781bf4808".equals(((InjectableBean) obj).getIdentifier());
            }
         } else {
            return false;
         }
         return false;
      }
   }

   /**
    * Constant hash, independent of any state.
    */
   public int hashCode() {
      return 788108462;
   }

   /**
    * Throws its argument without a checked declaration: the cast to T is unchecked, so a checked
    * Throwable passes out undeclared. The RuntimeException return type only lets callers write
    * throw rethrow$(...); the method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
