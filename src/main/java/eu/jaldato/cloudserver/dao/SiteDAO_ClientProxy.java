/*
 * Stands in for the application-scoped SiteDAO at injection points, overriding its public
 * operations so each runs on the instance held by the application context. arc$delegate looks that
 * instance up on each call, and every override passes arguments and results through unchanged. The
 * inherited implementation runs only while bean is null, which happens only during the SiteDAO
 * constructor, before this constructor assigns it.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;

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
 * Generated client proxy for eu.jaldato.cloudserver.dao.SiteDAO
 */
public class SiteDAO_ClientProxy extends SiteDAO implements ClientProxy {
    private final SiteDAO_Bean bean;
    /**
     * Obtained once for the bean's scope and reused by arc$delegate, so later calls skip the
     * container lookup.
     */
    private final InjectableContext context;

    public SiteDAO_ClientProxy(SiteDAO_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private SiteDAO arc$delegate() {
        SiteDAO_Bean localBean = this.bean;
        // Resolves the instance afresh on each call; the proxy keeps no reference to it.
        return (SiteDAO)ClientProxies.getApplicationScopedDelegate(context, localBean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    public void merge(Site pojo) {
       // bean is final and set in the constructor, so only calls made from the superclass
       // constructor see it null and take the super path.
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.merge(pojo);
        } else {
          super.merge(pojo);
        }
    }

    public <Z> List<Site> fetch(Field<Z> arg0, Z[] arg1) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetch(arg0, arg1);
        } else {
          return super.fetch(arg0, arg1);
        }
    }

    /**
     * The array is passed through whole, so matching on several group guids happens in the
     * delegate.
     */
    public List<Site> fetchByGroupGuid(String[] values) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchByGroupGuid(values);
        } else {
          return super.fetchByGroupGuid(values);
        }
    }

    public void update(Site pojo) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.update(pojo);
        } else {
          super.update(pojo);
        }
    }

    public void delete(Collection<Site> objects) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.delete(objects);
        } else {
          super.delete(objects);
        }
    }

    /**
     * Field and bounds go to the delegate in the same order, unchecked here.
     */
    public <Z> List<Site> fetchRange(Field<Z> arg0, Z arg1, Z arg2) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchRange(arg0, arg1, arg2);
        } else {
          return super.fetchRange(arg0, arg1, arg2);
        }
    }

    public boolean existsById(String id) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.existsById(id);
        } else {
          return super.existsById(id);
        }
    }

    /**
     * The array and Collection forms of deleteById each reach the delegate's overload of the same
     * shape.
     */
    public void deleteById(String[] ids) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.deleteById(ids);
        } else {
          super.deleteById(ids);
        }
    }

    public String getId(Site pojo) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.getId(pojo);
        } else {
          return super.getId(pojo);
        }
    }

    /**
     * The long is returned as the delegate gives it.
     */
    public long count() {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.count();
        } else {
          return super.count();
        }
    }

    public void insert(Collection<Site> objects) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.insert(objects);
        } else {
          super.insert(objects);
        }
    }

    public List<Site> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchRangeOfGuid(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfGuid(lowerInclusive, upperInclusive);
        }
    }

    public void delete(Site pojo) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.delete(pojo);
        } else {
          super.delete(pojo);
        }
    }

    public List<Site> fetchByGuid(String[] values) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchByGuid(values);
        } else {
          return super.fetchByGuid(values);
        }
    }

    /**
     * Any Optional is built by the delegate; the proxy adds no wrapping.
     */
    public <Z> Optional<Site> fetchOptional(Field<Z> arg0, Z arg1) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchOptional(arg0, arg1);
        } else {
          return super.fetchOptional(arg0, arg1);
        }
    }

    public void update(Site[] pojos) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.update(pojos);
        } else {
          super.update(pojos);
        }
    }

    /**
     * No override catches, so exceptions from the delegate reach the caller unchanged.
     */
    public boolean exists(Site pojo) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.exists(pojo);
        } else {
          return super.exists(pojo);
        }
    }

    public void merge(Site[] pojos) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.merge(pojos);
        } else {
          super.merge(pojos);
        }
    }

    public List<Site> findAll() {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.findAll();
        } else {
          return super.findAll();
        }
    }

    public void deleteById(Collection<String> ids) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.deleteById(ids);
        } else {
          super.deleteById(ids);
        }
    }

    /**
     * Bounds are forwarded in the given order, with no check of order or nulls here.
     */
    public List<Site> fetchRangeOfGroupGuid(String lowerInclusive, String upperInclusive) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchRangeOfGroupGuid(lowerInclusive, upperInclusive);
        } else {
          return super.fetchRangeOfGroupGuid(lowerInclusive, upperInclusive);
        }
    }

    public <Z> Site fetchOne(Field<Z> arg0, Z arg1) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchOne(arg0, arg1);
        } else {
          return super.fetchOne(arg0, arg1);
        }
    }

    /**
     * A null from the delegate comes back as is.
     */
    public Site findById(String id) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.findById(id);
        } else {
          return super.findById(id);
        }
    }

    public void merge(Collection<Site> objects) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.merge(objects);
        } else {
          super.merge(objects);
        }
    }

    public void update(Collection<Site> objects) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.update(objects);
        } else {
          super.update(objects);
        }
    }

    public String toString() {
       // toString is forwarded too, so the text describes the instance from the context.
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.toString();
        } else {
          return super.toString();
        }
    }

    public void delete(Site[] pojos) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.delete(pojos);
        } else {
          super.delete(pojos);
        }
    }

    public Site fetchOneByGuid(String value) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          return delegate.fetchOneByGuid(value);
        } else {
          return super.fetchOneByGuid(value);
        }
    }

    public void insert(Site[] pojos) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.insert(pojos);
        } else {
          super.insert(pojos);
        }
    }

    /**
     * The single, array and Collection forms of insert are chosen by the caller's static argument
     * type.
     */
    public void insert(Site pojo) {
       if(bean != null) {
          SiteDAO delegate = arc$delegate();
          delegate.insert(pojo);
        } else {
          super.insert(pojo);
        }
    }
}
