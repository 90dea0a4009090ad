/*
 * Stands in for the application-scoped SPConfigService. Each business call goes through
 * delegate(), which asks the application context captured at construction for the bean's
 * contextual instance and forwards the call with the same arguments. Because the proxy is itself a
 * SPConfigService, it can be injected wherever that type is expected. arc_bean and
 * arc_contextualInstance expose the bean and the real instance.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class SPConfigService_ClientProxy extends eu.jaldato.cloudserver.service.SPConfigService
  implements ClientProxy {

  private final eu.jaldato.cloudserver.service.SPConfigService_Bean bean;

  private final InjectableContext context;

  public SPConfigService_ClientProxy(SPConfigService_Bean bean) {
    this.bean = bean;
    // Captured once here; every later delegate() call resolves through this stored context instead
    // of asking the container again.
    this.context = Arc.container().getActiveContext(bean.getScope());
  }

  private SPConfigService delegate() {
    eu.jaldato.cloudserver.service.SPConfigService_Bean local = bean;
    return (SPConfigService) ClientProxies.getApplicationScopedDelegate(context, local);
  }

  public Object arc_contextualInstance() {
    return delegate();
  }

  @Override public InjectableBean arc_bean() {
    return bean;
  }

  @Override public SpConfig getByGuid(Task task, String guid) {
    // bean is null while the SPConfigService constructor is still running, before this field is
    // assigned, so a call made from there falls back to the inherited code.
    if (bean == null) {
      return super.getByGuid(task,guid);
    }
    return delegate().getByGuid(task,guid);
  }

  @Override public String getNameByGuid(String guid) {
    if (bean == null) {
      return super.getNameByGuid(guid);
    }
    return delegate().getNameByGuid(guid);
  }

  @Override public String toString() {
    if (bean == null) {
      return super.toString();
    }
    return delegate().toString();
  }

  @Override public void reloadCache(List<SpConfig> configs) {
    if (bean == null) {
      super.reloadCache(configs);
    }
    else {
      delegate().reloadCache(configs);
    }
  }

  @Override public eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig createForSPP(
      String value) {
    if (bean == null) {
      return super.createForSPP(value);
    }
    return delegate().createForSPP(value);
  }
}
