/*
 * Client proxy for GroupService. Each of the four service methods, and toString(), fetch the
 * application-scoped instance from the context stored at construction and forward the call with
 * the same arguments. The proxy holds no instance of its own, so each call goes through the
 * container lookup.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class GroupService_ClientProxy extends GroupService implements ClientProxy {

    private final GroupService_Bean bean;
    private final InjectableContext context;

    public GroupService_ClientProxy(GroupService_Bean bean) {
        this.bean = bean;
        // The active context for the bean's scope is fetched once here, so the container must
        // already be running when the proxy is built.
        ArcContainer container = Arc.container();
        this.context = container.getActiveContext(bean.getScope());
    }

    private GroupService delegate() {
      GroupService_Bean bean = this.bean;
      // Finds the instance through ClientProxies using the stored context and bean.
      return (GroupService) ClientProxies.getApplicationScopedDelegate(context, bean);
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
      // Delegating here means the instance's own toString() text is returned, not a description of
      // the proxy.
      if (bean != null) {
        return delegate().toString();
      }
      return super.toString();
    }

    public void addGroup(Group group) {
      // Every forwarding method checks bean first; when it is null, as during the superclass
      // constructor, GroupService's own code runs instead.
      if (bean != null) {
            delegate().addGroup(group);
            return;
      } else {
        super.addGroup(group);
        return;
      }
    }

    /**
     * Arguments are passed through unchanged, and the delegate's result is returned as is, null
     * included.
     */
    public Metadata getMetadataByGuid(Task task, String name) {
      if (bean != null) {
            return delegate().getMetadataByGuid(task, name);
      } else {
        return super.getMetadataByGuid(task, name);
      }
    }

    public void addMetadata(Task task, Metadata metadata) {
      if (bean != null) {
            delegate().addMetadata(task, metadata);
            return;
      } else {
        super.addMetadata(task, metadata);
        return;
      }
    }

    public Group getGroupByGuid(String groupId) {
      if (bean != null) {
            return delegate().getGroupByGuid(groupId);
      } else {
        return super.getGroupByGuid(groupId);
      }
    }

}
