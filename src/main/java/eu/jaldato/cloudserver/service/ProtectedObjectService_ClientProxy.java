/*
 * Stands in for the application-scoped ProtectedObjectService wherever that service is injected.
 * It subclasses the service so that it fits the same type, and each overridden service method
 * forwards to the current contextual instance, fetched through the bean. The context is captured
 * once, at construction, from the container's active context for the bean's scope. Every
 * forwarding method first checks bean for null, as it is while the superclass constructor is still
 * running, and in that case runs the inherited code on the proxy itself.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorResponse;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskProtectedObjectWithVersionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskResponse;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.SubmitFileMetadataRequest;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

public class ProtectedObjectService_ClientProxy extends ProtectedObjectService
   implements ClientProxy {

   /**
    * Bean that builds the real instance. It is final and assigned only after super() returns, so
    * it is still null during the superclass constructor.
    */
   private final ProtectedObjectService_Bean bean;
   /**
    * Context looked up once when the proxy is made; delegate uses it on every call rather than
    * asking the container again.
    */
   private final InjectableContext context;


   /**
    * The implicit super() call requires ProtectedObjectService to have an accessible no-argument
    * constructor. Any state that constructor sets up on the proxy is bypassed once bean is set.
    */
   public ProtectedObjectService_ClientProxy(ProtectedObjectService_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(((InjectableBean) bean).getScope());
   }

   /**
    * Fetches the instance from the captured context on each call. The first call may create it
    * through the bean's create method, and later calls get the same application-scoped instance.
    */
   private ProtectedObjectService delegate() {
      ProtectedObjectService_Bean bean = this.bean;
      return (ProtectedObjectService) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
   }

   /**
    * Returns the real service, not the proxy; calling it can trigger creation of that service.
    */
   public Object arc_contextualInstance() {
      return delegate();
   }

   /**
    * Gives the bean backing this proxy; the value is still null if read during the superclass
    * constructor.
    */
   public InjectableBean arc_bean() {
      return (InjectableBean) bean;
   }

   /**
    * Typical forwarding shape: with bean set, the call goes to the contextual instance; otherwise
    * the inherited method runs on the proxy's own state.
    */
   public void deleteByExternalSourceId(Task task, java.lang.String externalSourceId) {
      if (bean != null) {
         delegate().deleteByExternalSourceId(task, externalSourceId);
      } else {
         super.deleteByExternalSourceId(task, externalSourceId);
      }
   }

   /**
    * Returns the delegate's result as is; the proxy keeps no copy or cache of it.
    */
   public DeleteTaskResponse getDeleteTaskNextBatch(Task task) {
      if (bean != null) {
         return delegate().getDeleteTaskNextBatch(task);
      } else {
         return super.getDeleteTaskNextBatch(task);
      }
   }

   public ProtectedObjectFull getRootDirectory(Task task, java.lang.String protectorGuid) {
      if (bean != null) {
         return delegate().getRootDirectory(task, protectorGuid);
      } else {
         return super.getRootDirectory(task, protectorGuid);
      }
   }

   /**
    * toString is forwarded too, so printing the proxy shows the real instance's text rather than a
    * description of the proxy.
    */
   public java.lang.String toString() {
      if (bean != null) {
         return delegate().toString();
      } else {
         return super.toString();
      }
   }

   /**
    * The list returned is the same list object the delegate produced; the proxy does not wrap it.
    */
   public List<ProtectedObjectFull> getEventOccurrence(Task task, java.lang.String eventGuid) {
      if (bean != null) {
         return delegate().getEventOccurrence(task, eventGuid);
      } else {
         return super.getEventOccurrence(task, eventGuid);
      }
   }

   /**
    * The status enum value is forwarded as given, including null.
    */
   public void updateDataVerificationStatus(Task task, java.lang.String versionGuid, VerificationStatus status) {
      if (bean != null) {
         delegate().updateDataVerificationStatus(task, versionGuid, status);
      } else {
         super.updateDataVerificationStatus(task, versionGuid, status);
      }
   }

   public void delete(Task task, java.lang.String guid, boolean setRemoteVersionStatusToDeleted) {
      if (bean != null) {
         delegate().delete(task, guid, setRemoteVersionStatusToDeleted);
      } else {
         super.delete(task, guid, setRemoteVersionStatusToDeleted);
      }
   }

   /**
    * Neither this nor any other forwarding method catches anything, so exceptions from the
    * delegate reach the caller unchanged.
    */
   public void commitTemp(Task task, SubmitFileMetadataRequest request) {
      if (bean != null) {
         delegate().commitTemp(task, request);
      } else {
         super.commitTemp(task, request);
      }
   }

   public DeleteTaskDataProtectorResponse getDeleteTaskDataProtectorNextSession(Task task) {
      if (bean != null) {
         return delegate().getDeleteTaskDataProtectorNextSession(task);
      } else {
         return super.getDeleteTaskDataProtectorNextSession(task);
      }
   }

   public java.lang.String getPreview(Task task, java.lang.String guid) {
      if (bean != null) {
         return delegate().getPreview(task, guid);
      } else {
         return super.getPreview(task, guid);
      }
   }

   /**
    * Overload that takes an end date. It forwards separately from the two-argument getByGuid
    * below, and each reaches the matching overload on the delegate.
    */
   public ProtectedObjectFull getByGuid(Task task, java.lang.String guid, Timestamp endDate) {
      if (bean != null) {
         return delegate().getByGuid(task, guid, endDate);
      } else {
         return super.getByGuid(task, guid, endDate);
      }
   }

   public List<String> getAllUsedSPConfigs(Task task) {
      if (bean != null) {
         return delegate().getAllUsedSPConfigs(task);
      } else {
         return super.getAllUsedSPConfigs(task);
      }
   }

   /**
    * The batch list is handed over by reference, so any change the delegate makes to it is visible
    * to the caller.
    */
   public void processDeleteTaskBatch(Task task, List<DeleteTaskProtectedObjectWithVersionDTO> batch) {
      if (bean != null) {
         delegate().processDeleteTaskBatch(task, batch);
      } else {
         super.processDeleteTaskBatch(task, batch);
      }
   }

   public java.lang.String getOriginalObjectDirectoryPath(Task task, ProtectedObjectFull protectedObjectFull) {
      if (bean != null) {
         return delegate().getOriginalObjectDirectoryPath(task, protectedObjectFull);
      } else {
         return super.getOriginalObjectDirectoryPath(task, protectedObjectFull);
      }
   }

   public DeleteTaskResponse getSPPRetentionTaskNextBatch(Task task) {
      if (bean != null) {
         return delegate().getSPPRetentionTaskNextBatch(task);
      } else {
         return super.getSPPRetentionTaskNextBatch(task);
      }
   }

   public ProtectedObjectFull getNotDeletedByExternalSourceId(Task task, java.lang.String externalSourceId) {
      if (bean != null) {
         return delegate().getNotDeletedByExternalSourceId(task, externalSourceId);
      } else {
         return super.getNotDeletedByExternalSourceId(task, externalSourceId);
      }
   }

   public DeleteTaskDataProtectorResponse getRetentionTaskNextBatchForDataProtector(Task task) {
      if (bean != null) {
         return delegate().getRetentionTaskNextBatchForDataProtector(task);
      } else {
         return super.getRetentionTaskNextBatchForDataProtector(task);
      }
   }

   /**
    * Two-argument overload; it reaches the delegate's two-argument method, not the endDate
    * variant.
    */
   public ProtectedObjectFull getByGuid(Task task, java.lang.String guid) {
      if (bean != null) {
         return delegate().getByGuid(task, guid);
      } else {
         return super.getByGuid(task, guid);
      }
   }

   public DeleteTaskResponse getRetentionTaskNextBatch(Task task) {
      if (bean != null) {
         return delegate().getRetentionTaskNextBatch(task);
      } else {
         return super.getRetentionTaskNextBatch(task);
      }
   }

   public void putPreviewByExternalSourceId(Task task, java.lang.String externalSourceId, java.lang.String preview) {
      if (bean != null) {
         delegate().putPreviewByExternalSourceId(task, externalSourceId, preview);
      } else {
         super.putPreviewByExternalSourceId(task, externalSourceId, preview);
      }
   }

   public List<ProtectedObjectFull> getByExternalSourceId(Task task, java.lang.String externalSourceId) {
      if (bean != null) {
         return delegate().getByExternalSourceId(task, externalSourceId);
      } else {
         return super.getByExternalSourceId(task, externalSourceId);
      }
   }

   /**
    * offset and limit are primitives, and onlyDeleted is a Boolean that may be null. All are
    * passed on unchanged, so paging and filtering rules belong to the delegate.
    */
   public List<ProtectedObjectFull> listChildren(Task task, java.lang.String guid, Timestamp startDate, Timestamp endDate, Boolean onlyDeleted, long offset, long limit) {
      if (bean != null) {
         return delegate().listChildren(task, guid, startDate, endDate, onlyDeleted, offset, limit);
      } else {
         return super.listChildren(task, guid, startDate, endDate, onlyDeleted, offset, limit);
      }
   }

   public ProtectedObjectFull addDirectory(Task task, ProtectedObjectFull protectedObjectFull) {
      if (bean != null) {
         return delegate().addDirectory(task, protectedObjectFull);
      } else {
         return super.addDirectory(task, protectedObjectFull);
      }
   }

   /**
    * The session DTO is passed by reference as well, with no checks added here.
    */
   public void processDeleteTaskDataProtectorBatch(Task task, DeleteTaskDataProtectorSessionDTO deleteTaskDataProtectorResponse) {
      if (bean != null) {
         delegate().processDeleteTaskDataProtectorBatch(task, deleteTaskDataProtectorResponse);
      } else {
         super.processDeleteTaskDataProtectorBatch(task, deleteTaskDataProtectorResponse);
      }
   }

   /**
    * The patch request is forwarded unchanged; the delegate decides which fields are applied.
    */
   public ProtectedObjectFull patch(Task task, java.lang.String guid, ProtectedObjectPatchRequest pper) {
      if (bean != null) {
         return delegate().patch(task, guid, pper);
      } else {
         return super.patch(task, guid, pper);
      }
   }

   /**
    * Unlike the other methods it takes no Task, so the forwarded call carries only the guid.
    */
   public void rollbackTemp(java.lang.String guid) {
      if (bean != null) {
         delegate().rollbackTemp(guid);
      } else {
         super.rollbackTemp(guid);
      }
   }

   /**
    * Twelve arguments are passed in declaration order. Swapping any pair of the Timestamp or
    * String parameters here would still type-check but would change what the delegate queries.
    */
   public ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> listChildrenWithVersions(Task task, java.lang.String guid, java.lang.String fileNameMask, java.lang.String displayName, Timestamp startDate, Timestamp endDate, Boolean onlyDeleted, long offset, long limit, Timestamp versionModifiedFrom, Timestamp versionModifiedTo, boolean keepVersionsFromTheSameBackupSession) {
      if (bean != null) {
         return delegate().listChildrenWithVersions(task, guid, fileNameMask, displayName, startDate, endDate, onlyDeleted, offset, limit, versionModifiedFrom, versionModifiedTo, keepVersionsFromTheSameBackupSession);
      } else {
         return super.listChildrenWithVersions(task, guid, fileNameMask, displayName, startDate, endDate, onlyDeleted, offset, limit, versionModifiedFrom, versionModifiedTo, keepVersionsFromTheSameBackupSession);
      }
   }

   public List<ProtectedObjectVersion> getAllVersions(Task task, java.lang.String protectedObjectGuid) {
      if (bean != null) {
         return delegate().getAllVersions(task, protectedObjectGuid);
      } else {
         return super.getAllVersions(task, protectedObjectGuid);
      }
   }

   public ProtectedObjectCountsDTO countRecursive(Task task, java.lang.String guid) {
      if (bean != null) {
         return delegate().countRecursive(task, guid);
      } else {
         return super.countRecursive(task, guid);
      }
   }

   /**
    * The long count produced by the delegate is passed back as is.
    */
   public long forceDeleteAllDirs(Task task) {
      if (bean != null) {
         return delegate().forceDeleteAllDirs(task);
      } else {
         return super.forceDeleteAllDirs(task);
      }
   }

   /**
    * Paths travel as raw strings; the proxy does no normalization.
    */
   public void move(Task task, java.lang.String guid, java.lang.String newDirectoryPath) {
      if (bean != null) {
         delegate().move(task, guid, newDirectoryPath);
      } else {
         super.move(task, guid, newDirectoryPath);
      }
   }

   public List<String> getUsedSPConfigsForLastVersions(Task task) {
      if (bean != null) {
         return delegate().getUsedSPConfigsForLastVersions(task);
      } else {
         return super.getUsedSPConfigsForLastVersions(task);
      }
   }

   public ProtectedObjectFull createContainerDirectory(Task task, java.lang.String externalSourceId, java.lang.String externalSourceProtectorController) {
      if (bean != null) {
         return delegate().createContainerDirectory(task, externalSourceId, externalSourceProtectorController);
      } else {
         return super.createContainerDirectory(task, externalSourceId, externalSourceProtectorController);
      }
   }

   public ProtectedObjectFull getCalendarEventSeriesMaterObject(Task task, java.lang.String guid) {
      if (bean != null) {
         return delegate().getCalendarEventSeriesMaterObject(task, guid);
      } else {
         return super.getCalendarEventSeriesMaterObject(task, guid);
      }
   }

   public java.lang.String findGuidByPath(Task task, java.lang.String fullPath) {
      if (bean != null) {
         return delegate().findGuidByPath(task, fullPath);
      } else {
         return super.findGuidByPath(task, fullPath);
      }
   }

   /**
    * Returns the delegate's ProtectedObjectTemp result; the proxy itself does not touch the
    * argument.
    */
   public ProtectedObjectTemp addTemp(Task task, ProtectedObjectTemp protectedObjectTemp) {
      if (bean != null) {
         return delegate().addTemp(task, protectedObjectTemp);
      } else {
         return super.addTemp(task, protectedObjectTemp);
      }
   }

   /**
    * Like the rest, this method keeps the null check, so a call made while the superclass
    * constructor runs stays on the inherited code.
    */
   public void throwIfSomethingLeftInDB(Task task) {
      if (bean != null) {
         delegate().throwIfSomethingLeftInDB(task);
      } else {
         super.throwIfSomethingLeftInDB(task);
      }
   }
}
