/*
 * Stands in for the single UserDAO instance wherever it is injected. Every overridden method looks
 * up the current instance in the application context through arc$delegate and forwards its
 * arguments and result unchanged. The proxy holds only the bean and the context and no DAO state,
 * so all callers share the one instance the context keeps.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.jooq.Field;

public class UserDAO_ClientProxy extends UserDAO implements ClientProxy
{


  /**
   * Resolves the instance on every call rather than caching it, using the context captured at
   * construction; the context, not the proxy, decides when the instance is created.
   */
  private UserDAO arc$delegate()
  {
    UserDAO_Bean bean = this.bean;
    return (UserDAO)ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  private final UserDAO_Bean bean;
  private final InjectableContext context;

  /**
   * The application context is looked up once here, so Arc.container() must already be available
   * when the first proxy is built.
   */
  public UserDAO_ClientProxy(UserDAO_Bean bean)
  {
    this.bean = bean;
    this.context = Arc.container().getActiveContext(bean.getScope());
  }
  public Object arc_contextualInstance()
  {
    return arc$delegate();
  }
  public InjectableBean arc_bean()
  {
    return bean;
  }
  /**
   * bean is a final field assigned only after the superclass constructor returns, so it is null
   * only while that constructor runs; calls made then reach the inherited UserDAO code on the
   * proxy object itself.
   */
  public long count()
  {
    if (bean != null)
    {
      return arc$delegate().count();
    }
    return super.count();
  }
  /**
   * Delegating toString makes printing the proxy resolve the shared instance and show its text,
   * not the proxy's.
   */
  public String toString()
  {
    if (bean != null)
    {
      return arc$delegate().toString();
    }
    return super.toString();
  }
  public void update(User user)
  {
    if (bean != null)
    {
      arc$delegate().update(user);
    }
    else
    {
      super.update(user);
    }
  }
  /**
   * Z is bound at each call site from the field's type; the field and values pass through
   * untouched, so the result is exactly what the delegate returns for them.
   */
  public <Z> List<User> fetch(Field<Z> field, Z[] values)
  {
    if (bean != null)
    {
      return arc$delegate().fetch(field, values);
    }
    return super.fetch(field, values);
  }
  public <Z> List<User> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive)
  {
    if (bean != null)
    {
      return arc$delegate().fetchRange(field, lowerInclusive, upperInclusive);
    }
    return super.fetchRange(field, lowerInclusive, upperInclusive);
  }
  public void merge(User[] users)
  {
    if (bean != null)
    {
      arc$delegate().merge(users);
    }
    else
    {
      super.merge(users);
    }
  }
  /**
   * insert has three overloads (single User, array, Collection); Java picks one at compile time
   * from the argument's static type, and each forwards to the matching overload on the delegate.
   */
  public void insert(User user)
  {
    if (bean != null)
    {
      arc$delegate().insert(user);
    }
    else
    {
      super.insert(user);
    }
  }
  public User fetchOneByEmail(String email)
  {
    if (bean != null)
    {
      return arc$delegate().fetchOneByEmail(email);
    }
    return super.fetchOneByEmail(email);
  }
  public String getId(User user)
  {
    if (bean != null)
    {
      return arc$delegate().getId(user);
    }
    return super.getId(user);
  }
  public <Z> Optional<User> fetchOptional(Field<Z> field, Z value)
  {
    if (bean != null)
    {
      return arc$delegate().fetchOptional(field, value);
    }
    return super.fetchOptional(field, value);
  }
  public User fetchOneByGuid(String guid)
  {
    if (bean != null)
    {
      return arc$delegate().fetchOneByGuid(guid);
    }
    return super.fetchOneByGuid(guid);
  }
  public List<User> fetchByEmail(String[] emails)
  {
    if (bean != null)
    {
      return arc$delegate().fetchByEmail(emails);
    }
    return super.fetchByEmail(emails);
  }
  public void delete(User[] users)
  {
    if (bean != null)
    {
      arc$delegate().delete(users);
    }
    else
    {
      super.delete(users);
    }
  }
  public void insert(User[] users)
  {
    if (bean != null)
    {
      arc$delegate().insert(users);
    }
    else
    {
      super.insert(users);
    }
  }
  /**
   * delete comes in User, array and Collection forms, plus deleteById for id arrays and
   * collections; each forwards to the method of the same signature on the delegate.
   */
  public void delete(User user)
  {
    if (bean != null)
    {
      arc$delegate().delete(user);
    }
    else
    {
      super.delete(user);
    }
  }
  public List<User> findAll()
  {
    if (bean != null)
    {
      return arc$delegate().findAll();
    }
    return super.findAll();
  }
  public <Z> User fetchOne(Field<Z> field, Z value)
  {
    if (bean != null)
    {
      return arc$delegate().fetchOne(field, value);
    }
    return super.fetchOne(field, value);
  }
  public boolean exists(User user)
  {
    if (bean != null)
    {
      return arc$delegate().exists(user);
    }
    return super.exists(user);
  }
  public void insert(Collection<User> users)
  {
    if (bean != null)
    {
      arc$delegate().insert(users);
    }
    else
    {
      super.insert(users);
    }
  }
  public void update(Collection<User> users)
  {
    if (bean != null)
    {
      arc$delegate().update(users);
    }
    else
    {
      super.update(users);
    }
  }
  public void deleteById(String[] ids)
  {
    if (bean != null)
    {
      arc$delegate().deleteById(ids);
    }
    else
    {
      super.deleteById(ids);
    }
  }
  public List<User> fetchByGuid(String[] guids)
  {
    if (bean != null)
    {
      return arc$delegate().fetchByGuid(guids);
    }
    return super.fetchByGuid(guids);
  }
  public void update(User[] users)
  {
    if (bean != null)
    {
      arc$delegate().update(users);
    }
    else
    {
      super.update(users);
    }
  }
  public void deleteById(Collection<String> ids)
  {
    if (bean != null)
    {
      arc$delegate().deleteById(ids);
    }
    else
    {
      super.deleteById(ids);
    }
  }
  public void merge(User user)
  {
    if (bean != null)
    {
      arc$delegate().merge(user);
    }
    else
    {
      super.merge(user);
    }
  }
  public List<User> fetchRangeOfGuid(String lowerInclusive, String upperInclusive)
  {
    if (bean != null)
    {
      return arc$delegate().fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }
    return super.fetchRangeOfGuid(lowerInclusive, upperInclusive);
  }
  /**
   * Each call resolves the delegate anew, so a lookup followed by an update in a separate call
   * reaches the same instance only because the context keeps one per application.
   */
  public User findById(String id)
  {
    if (bean != null)
    {
      return arc$delegate().findById(id);
    }
    return super.findById(id);
  }
  public void merge(Collection<User> users)
  {
    if (bean != null)
    {
      arc$delegate().merge(users);
    }
    else
    {
      super.merge(users);
    }
  }
  public User fetchOneByExternalSourceId(String externalSourceId)
  {
    if (bean != null)
    {
      return arc$delegate().fetchOneByExternalSourceId(externalSourceId);
    }
    return super.fetchOneByExternalSourceId(externalSourceId);
  }
  public List<User> fetchRangeOfEmail(String lowerInclusive, String upperInclusive)
  {
    if (bean != null)
    {
      return arc$delegate().fetchRangeOfEmail(lowerInclusive, upperInclusive);
    }
    return super.fetchRangeOfEmail(lowerInclusive, upperInclusive);
  }
  public void delete(Collection<User> users)
  {
    if (bean != null)
    {
      arc$delegate().delete(users);
    }
    else
    {
      super.delete(users);
    }
  }
  /**
   * A public UserDAO method without an override in this class would run on the proxy object
   * itself, whose state is separate from the shared instance.
   */
  public boolean existsById(String id)
  {
    if (bean != null)
    {
      return arc$delegate().existsById(id);
    }
    return super.existsById(id);
  }

}
