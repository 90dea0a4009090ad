/*
 * Presents itself as a SiteService. delegate() fetches the real instance from the application
 * context captured in the constructor and forwards site and metadata lookups and additions to it
 * unchanged. Each method checks bean first, so a call made while the SiteService superclass is
 * still being constructed, before bean is assigned, runs the inherited code on the proxy itself.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class SiteService_ClientProxy extends eu.jaldato.cloudserver.service.SiteService
  implements ClientProxy {

  private final eu.jaldato.cloudserver.service.SiteService_Bean bean;

  private final InjectableContext context;

  public SiteService_ClientProxy(SiteService_Bean bean) {
    this.bean = bean;
    // Asks the container for the context active for the bean's scope, ApplicationScoped; a null
    // bean would throw here, so once construction finishes bean is set.
    this.context = Arc.container().getActiveContext(bean.getScope());
  }

  private SiteService delegate() {
    eu.jaldato.cloudserver.service.SiteService_Bean local = bean;
    return (SiteService) ClientProxies.getApplicationScopedDelegate(context, local);
  }

  public Object arc_contextualInstance() {
    return delegate();
  }

  @Override public InjectableBean arc_bean() {
    return bean;
  }

  @Override public Site getSiteByGuid(String guid) {
    if (bean == null) {
      return super.getSiteByGuid(guid);
    }
    return delegate().getSiteByGuid(guid);
  }

  @Override public String toString() {
    if (bean == null) {
      return super.toString();
    }
    return delegate().toString();
  }

  @Override public eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata getMetadataByGuid(
      Task task, String guid) {
    if (bean == null) {
      return super.getMetadataByGuid(task,guid);
    }
    return delegate().getMetadataByGuid(task,guid);
  }

  @Override public void addMetadata(Task task,
      eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata metadata) {
    // Void methods use if/else so exactly one of the two paths runs, never both.
    if (bean == null) {
      super.addMetadata(task,metadata);
    }
    else {
      delegate().addMetadata(task,metadata);
    }
  }

  @Override public void addSite(Site site) {
    if (bean == null) {
      super.addSite(site);
    }
    else {
      delegate().addSite(site);
    }
  }
}
