/*
 * Registers UserDAO as an application-scoped bean with the ArC container. The constructor records
 * where the DBMem dependency comes from and which types the bean can be injected as. create builds
 * the real UserDAO from a DBMem reference, while get hands out one shared client proxy instead of
 * that instance. The proxy later asks the application context for the instance, and calling get
 * never runs create itself.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class UserDAO_Bean implements InjectableBean, Supplier
{

  /**
   * Reads the volatile field once into a local so the null check and the return see the same
   * value; the first caller stores the new proxy for later calls.
   */
  private UserDAO_ClientProxy proxy()
  {
    UserDAO_ClientProxy proxy = this.proxy;
    if (proxy == null)
    {
      proxy = new UserDAO_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }
  private final Set types;
  private volatile UserDAO_ClientProxy proxy;
  private final Supplier dbMemSupplier;




  public UserDAO_Bean(Supplier dbMemSupplier)
  {
    try
    {

      // Classes below are loaded and initialized (second argument true) through the thread's
      // context class loader; a missing class leaves through the catch via rethrow.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      // DBMem constructor dependency
      this.dbMemSupplier = dbMemSupplier;


      // Types
      Set types = new HashSet<>();
      types.add(Class.forName("eu.jaldato.cloudserver.dao.UserDAO", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);


    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public String getIdentifier()
  {
    return "5abf8894e49b586c1d99d5b1755838e1cd7aea77";
  }

  public Object get()
  {
    return this;
  }

  public UserDAO create(CreationalContext creationalContext)
  {

    // The supplier yields the provider for DBMem; passing a child of this creational context ties
    // dependent objects made while resolving DBMem to this UserDAO's creation.
    InjectableReferenceProvider dbMemProvider = (InjectableReferenceProvider) this.dbMemSupplier.get();
    DBMem dbMem = (DBMem) dbMemProvider.get(CreationalContextImpl.child(dbMemProvider, creationalContext));


    UserDAO instance = new UserDAO(dbMem);



    return instance;
  }

  public UserDAO get(CreationalContext creationalContext)
  {
    return proxy();
  }

  public Set getTypes()
  {
    return types;
  }
  public Class getScope()
  {
    return ApplicationScoped.class;
  }
  public Class getBeanClass()
  {
    return UserDAO.class;
  }
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null)
    {
      return false;
    }
    if (!(o instanceof InjectableBean))
    {
      return false;
    }
    InjectableBean other = (InjectableBean) o;
    // Beans compare equal by identifier alone, so any InjectableBean reporting this string equals
    // this one; the constant hashCode keeps that consistent.
    return "5abf8894e49b586c1d99d5b1755838e1cd7aea77".equals(other.getIdentifier());
  }
  public int hashCode()
  {
    return 178814847;
  }

  /**
   * Casting to the inferred type parameter lets checked exceptions such as ClassNotFoundException
   * leave the constructor undeclared; the return type only allows the form throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T)t;
  }

}
