/*
 * Client proxy for ImportService. Each import method, and toString(), look up the
 * application-scoped instance from the context stored at construction and forward the call with
 * the same arguments. Lists and the import id pass through untouched, so any checks on them happen
 * in ImportService itself. Since all callers share the proxy, they all reach one instance.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.GroupDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class ImportService_ClientProxy extends ImportService implements ClientProxy {

    private final ImportService_Bean bean;
    private final InjectableContext context;

    public ImportService_ClientProxy(ImportService_Bean bean) {
        this.bean = bean;
        ArcContainer container = Arc.container();
        // The context for the bean's scope is fetched once, so the proxy must be built while the
        // container is running.
        this.context = container.getActiveContext(bean.getScope());
    }

    private ImportService delegate() {
      ImportService_Bean bean = this.bean;
      // Looks the instance up on every call instead of holding it, using the stored context and
      // bean.
      return (ImportService) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
      return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
      return bean;
    }

    /**
     * If available, we always invoke {@link Object#toString()} on the underlying contextual instance.
     */
    public String toString() {
      if (bean != null) {
        return delegate().toString();
      }
      return super.toString();
    }

    public void finishImport(Task task) {
      // Every forwarding method checks bean first; when it is null, as during the superclass
      // constructor, ImportService's own method runs instead.
      if (bean != null) {
            delegate().finishImport(task);
            return;
      } else {
        super.finishImport(task);
        return;
      }
    }

    public void startImport(Task task) {
      if (bean != null) {
            delegate().startImport(task);
            return;
      } else {
        super.startImport(task);
        return;
      }
    }

    /**
     * The list and import id reach the delegate as given; a null or empty list is handled by
     * ImportService, not here.
     */
    public void addUsers(List<UserDTO> users, String importId) {
      if (bean != null) {
            delegate().addUsers(users, importId);
            return;
      } else {
        super.addUsers(users, importId);
        return;
      }
    }

    public void addGroups(List<GroupDTO> groups, String importId) {
      if (bean != null) {
            delegate().addGroups(groups, importId);
            return;
      } else {
        super.addGroups(groups, importId);
        return;
      }
    }

    public void addSites(List<SiteDTO> sites, String importId) {
      if (bean != null) {
            delegate().addSites(sites, importId);
            return;
      } else {
        super.addSites(sites, importId);
        return;
      }
    }

}
