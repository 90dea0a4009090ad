/*
 * Presents the application-scoped WebsocketCommandExecutorHelper to its injection points through a
 * proxy. Every public operation (previews, child listings with filters and paging, file lookup,
 * storage usage, task generation, container folders and the TaskService and DBObjects getters)
 * looks up the live instance from the captured application context and forwards the same
 * arguments. The inherited implementation runs only while bean is still unset.
 */
package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.StorageUsage;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.websocket.commands.util.CloudEntityContext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Timestamp;
import java.util.List;

public class WebsocketCommandExecutorHelper_ClientProxy extends WebsocketCommandExecutorHelper implements ClientProxy {
      private final WebsocketCommandExecutorHelper_Bean bean;
      private final InjectableContext context;

      public WebsocketCommandExecutorHelper_ClientProxy(WebsocketCommandExecutorHelper_Bean bean) {
         this.bean = bean;
         // Stores the context active for the bean's scope at proxy construction; it is not looked
         // up again afterwards.
         this.context = Arc.container().getActiveContext(bean.getScope());
      }

      private WebsocketCommandExecutorHelper arc$delegate() {
         WebsocketCommandExecutorHelper_Bean bean = this.bean;
         // Resolves the current helper for each call, so no instance is held in the proxy.
         return (WebsocketCommandExecutorHelper)ClientProxies.getApplicationScopedDelegate(context, bean);
      }

      public Object arc_contextualInstance() {
         return arc$delegate();
      }

      public InjectableBean arc_bean() {
         return this.bean;
      }

      public String getPreview(Task task, String path) {
         // The null check covers calls made from the superclass constructor, which runs before
         // bean is assigned.
         if (bean != null) {
            return arc$delegate().getPreview(task,path);
         } else {
            return super.getPreview(task, path);
         }
      }

      public ResultWithPagination<List<ProtectedObjectDetailsForUI>> getChildren(Task task, String cloudEntityId, String cloudEntityType, String protectedObjectEntityType, Timestamp createdFrom, Timestamp createdTo, Boolean isQuiesced, Long limit, Long offset, Timestamp modifiedFrom, Timestamp modifiedTo) {
         // All eleven filter and paging arguments are forwarded in their declared order, nulls
         // included. Swapping any two arguments of the same type, for example limit and offset,
         // would compile but change the query.
         if (bean != null) {
            return arc$delegate().getChildren(task, cloudEntityId, cloudEntityType, protectedObjectEntityType, createdFrom, createdTo, isQuiesced, limit, offset, modifiedFrom, modifiedTo);
         } else {
            return super.getChildren(task, cloudEntityId, cloudEntityType, protectedObjectEntityType, createdFrom, createdTo, isQuiesced, limit, offset, modifiedFrom, modifiedTo);
         }
      }

      public ProtectedObjectDetailsForUI getFile(Task activeTask, String path) {
         if (bean != null) {
            // activeTask and path pass through as given; the helper decides what happens when the
            // file is missing.
            return arc$delegate().getFile(activeTask, path);
         } else {
            return super.getFile(activeTask,path);
         }
      }

      public String toString() {
         if (bean != null) {
            return arc$delegate().toString();
         } else {
            return super.toString();
         }
      }

      public StorageUsage getStorageUsage(CloudEntityContext cloudEntityContext) {
         if (bean != null) {
            // The CloudEntityContext is forwarded unchanged to the shared helper.
            return arc$delegate().getStorageUsage(cloudEntityContext);
         } else {
            return super.getStorageUsage(cloudEntityContext);
         }
      }

      public Task generateTaskFromContext(CloudEntityContext cloudEntityContext) {
         if (bean != null) {
            // Delegates so that the task is built by the live helper and its injected services.
            return arc$delegate().generateTaskFromContext(cloudEntityContext);
         } else {
            return super.generateTaskFromContext(cloudEntityContext);
         }
      }

      public TaskService getTaskService() {
         // Returns the TaskService held by the live helper, not a field of this proxy, since the
         // proxy's own inherited state is never initialized through create.
         if (bean != null) {
            return arc$delegate().getTaskService();
         } else {
            return super.getTaskService();
         }
      }

      public DBObjects getDbObjects() {
         // Like getTaskService, reads the DBObjects held by the delegate instance.
         if (bean != null) {
            return arc$delegate().getDbObjects();
         } else {
            return super.getDbObjects();
         }
      }

      public List<ProtectedObjectDetailsForUI> getContainerFolderForFeatures(Task activeTask, CloudEntityContext cloudEntityContext, VPProtectedEntityType vpProtectedEntityType, String vpProtectedEntityId) {
         if (bean != null) {
            // Forwards the task, context, entity type and entity id in their declared order to the
            // live helper.
            return arc$delegate().getContainerFolderForFeatures(activeTask, cloudEntityContext, vpProtectedEntityType, vpProtectedEntityId);
         } else {
            return super.getContainerFolderForFeatures(activeTask, cloudEntityContext, vpProtectedEntityType, vpProtectedEntityId);
         }
      }
   }
