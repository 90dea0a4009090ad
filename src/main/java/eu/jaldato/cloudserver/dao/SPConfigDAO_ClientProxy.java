/*
 * Stands in for the application-scoped SPConfigDAO wherever it is injected, overriding its public
 * operations so each runs on the real instance. Every override gets that instance from the
 * application context through arc$delegate and forwards arguments and results unchanged. No
 * instance is held here, so the proxy can exist before the real DAO does. The super branch in each
 * method runs only while bean is still null, during the inherited constructor.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.jooq.Field;

/*
 * Generated client proxy for eu.jaldato.cloudserver.dao.SPConfigDAO
 */
public class SPConfigDAO_ClientProxy extends SPConfigDAO implements ClientProxy {
    private final SPConfigDAO_Bean bean;
    /**
     * Captured once in the constructor and reused by arc$delegate on every call instead of asking
     * the container again.
     */
    private final InjectableContext context;

    public SPConfigDAO_ClientProxy(SPConfigDAO_Bean bean) {
        this.bean = bean;
        // bean.getScope() returns ApplicationScoped, so this is the application context active
        // when the proxy is built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private SPConfigDAO arc$delegate() {
        SPConfigDAO_Bean localBean = this.bean;
        // Asks the context for this bean's instance on every call; whether it is created or reused
        // is up to the context, and the proxy keeps no reference of its own.
        return (SPConfigDAO)ClientProxies.getApplicationScopedDelegate(context, localBean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Exposes the real instance behind the proxy rather than the proxy itself.
        return arc$delegate();
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public void merge(SpConfig pojo) {
       // bean is final and assigned in the constructor, so it is null only while the SPConfigDAO
       // constructor runs; an override called then runs the inherited code on the proxy's own
       // state instead of reaching the context.
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.merge(pojo);
        } else {
          super.merge(pojo);
        }
    }

    /**
     * The type parameter ties the field to the element type of the values array; both go to the
     * delegate as given, empty or null included.
     */
    public <Z> List<SpConfig> fetch(Field<Z> arg0, Z[] arg1) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetch(arg0, arg1);
        } else {
          return super.fetch(arg0, arg1);
        }
    }

    public void update(SpConfig pojo) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.update(pojo);
        } else {
          super.update(pojo);
        }
    }

    /**
     * Both bounds are passed in the same order with no checking of order or nulls here.
     */
    public List<SpConfig> fetchRangeOfStoragePath(String arg0, String arg1) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfStoragePath(arg0, arg1);
        } else {
          return super.fetchRangeOfStoragePath(arg0, arg1);
        }
    }

    /**
     * The Collection, array and single SpConfig forms of delete are chosen by the caller's static
     * argument type, and each forwards to the matching overload on the delegate.
     */
    public void delete(Collection<SpConfig> objects) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.delete(objects);
        } else {
          super.delete(objects);
        }
    }

    public List<SpConfig> fetchRangeOfName(String arg0, String arg1) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfName(arg0, arg1);
        } else {
          return super.fetchRangeOfName(arg0, arg1);
        }
    }

    public <Z> List<SpConfig> fetchRange(Field<Z> arg0, Z arg1, Z arg2) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRange(arg0, arg1, arg2);
        } else {
          return super.fetchRange(arg0, arg1, arg2);
        }
    }

    /**
     * The boolean comes straight from the delegate; no override catches anything, so exceptions
     * from the delegate reach the caller unchanged.
     */
    public boolean existsById(String id) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.existsById(id);
        } else {
          return super.existsById(id);
        }
    }

    public void delete(SpConfig pojo) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.delete(pojo);
        } else {
          super.delete(pojo);
        }
    }

    public String getId(SpConfig pojo) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.getId(pojo);
        } else {
          return super.getId(pojo);
        }
    }

    /**
     * Whatever the delegate returns, null included, is handed back as is.
     */
    public SpConfig findById(String id) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.findById(id);
        } else {
          return super.findById(id);
        }
    }

    public void update(SpConfig[] pojos) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.update(pojos);
        } else {
          super.update(pojos);
        }
    }

    /**
     * Array-based fetchBy methods pass the whole array on, so matching over several values happens
     * in the delegate.
     */
    public List<SpConfig> fetchByEndpointSuffix(String[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByEndpointSuffix(values);
        } else {
          return super.fetchByEndpointSuffix(values);
        }
    }

    public List<SpConfig> fetchRangeOfEndpointSuffix(String lowerInclusive, String upperInclusive) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfEndpointSuffix(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfEndpointSuffix(lowerInclusive, upperInclusive);
        }
    }

    public SpConfig fetchOneByGuid(String value) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchOneByGuid(value);
        } else {
          return super.fetchOneByGuid(value);
        }
    }

    public boolean exists(SpConfig pojo) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.exists(pojo);
        } else {
          return super.exists(pojo);
        }
    }

    /**
     * deleteById has an array form and a Collection form; each goes to the delegate's overload of
     * the same shape.
     */
    public void deleteById(String[] ids) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.deleteById(ids);
        } else {
          super.deleteById(ids);
        }
    }

    /**
     * fetchOne and fetchOptional differ only in result type; any Optional is built by the
     * delegate, not here.
     */
    public <Z> SpConfig fetchOne(Field<Z> arg0, Z arg1) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchOne(arg0, arg1);
        } else {
          return super.fetchOne(arg0, arg1);
        }
    }

    /**
     * StorageType bounds are forwarded unchanged, like the String bounds of the other range
     * fetches.
     */
    public List<SpConfig> fetchRangeOfType(StorageType lowerInclusive, StorageType upperInclusive) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfType(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfType(lowerInclusive, upperInclusive);
        }
    }

    public void deleteById(Collection<String> ids) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.deleteById(ids);
        } else {
          super.deleteById(ids);
        }
    }

    /**
     * The long count is returned unchanged from the delegate.
     */
    public long count() {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.count();
        } else {
          return super.count();
        }
    }

    public void insert(Collection<SpConfig> objects) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.insert(objects);
        } else {
          super.insert(objects);
        }
    }

    public List<SpConfig> fetchByAccountName(String[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByAccountName(values);
        } else {
          return super.fetchByAccountName(values);
        }
    }

    public List<SpConfig> fetchRangeOfAccountName(String lowerInclusive, String upperInclusive) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfAccountName(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfAccountName(lowerInclusive, upperInclusive);
        }
    }

    public List<SpConfig> fetchRangeOfContainer(String lowerInclusive, String upperInclusive) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfContainer(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfContainer(lowerInclusive, upperInclusive);
        }
    }

    public String toString() {
       // toString is forwarded as well, so printing the proxy yields the string of the instance
       // from the context.
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.toString();
        } else {
          return super.toString();
        }
    }

    public void delete(SpConfig[] pojos) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.delete(pojos);
        } else {
          super.delete(pojos);
        }
    }

    public List<SpConfig> fetchByGuid(String[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByGuid(values);
        } else {
          return super.fetchByGuid(values);
        }
    }

    public void insert(SpConfig[] pojos) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.insert(pojos);
        } else {
          super.insert(pojos);
        }
    }

    public List<SpConfig> fetchByName(String[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByName(values);
        } else {
          return super.fetchByName(values);
        }
    }

    public List<SpConfig> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfGuid(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfGuid(lowerInclusive, upperInclusive);
        }
    }

    public <Z> Optional<SpConfig> fetchOptional(Field<Z> arg0, Z arg1) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchOptional(arg0, arg1);
        } else {
          return super.fetchOptional(arg0, arg1);
        }
    }

    /**
     * insert, update and merge each come in single, array and Collection forms, all forwarded the
     * same way.
     */
    public void insert(SpConfig pojo) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.insert(pojo);
        } else {
          super.insert(pojo);
        }
    }

    public List<SpConfig> fetchByType(StorageType[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByType(values);
        } else {
          return super.fetchByType(values);
        }
    }

    public void update(Collection<SpConfig> objects) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.update(objects);
        } else {
          super.update(objects);
        }
    }

    public void merge(Collection<SpConfig> objects) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.merge(objects);
        } else {
          super.merge(objects);
        }
    }

    public List<SpConfig> fetchRangeOfAccountKey(String lowerInclusive, String upperInclusive) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchRangeOfAccountKey(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfAccountKey(lowerInclusive, upperInclusive);
        }
    }

    /**
     * The list returned is the delegate's own list object.
     */
    public List<SpConfig> findAll() {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.findAll();
        } else {
          return super.findAll();
        }
    }

    public List<SpConfig> fetchByAccountKey(String[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByAccountKey(values);
        } else {
          return super.fetchByAccountKey(values);
        }
    }

    public List<SpConfig> fetchByStoragePath(String[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByStoragePath(values);
        } else {
          return super.fetchByStoragePath(values);
        }
    }

    public List<SpConfig> fetchByContainer(String[] values) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          return delegate.fetchByContainer(values);
        } else {
          return super.fetchByContainer(values);
        }
    }

    /**
     * Like the other overrides, this one takes the super path only during construction.
     */
    public void merge(SpConfig[] pojos) {
       if(bean != null) {
          SPConfigDAO delegate = arc$delegate();
          delegate.merge(pojos);
        } else {
          super.merge(pojos);
        }
    }
}
