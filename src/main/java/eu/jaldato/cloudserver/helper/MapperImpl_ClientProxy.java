/*
 * Stands in for the application-scoped MapperImpl instance. It subclasses MapperImpl so it can be
 * injected wherever a MapperImpl is expected, and each public mapping method shown here, plus
 * toString, forwards to the single instance that the Quarkus application context holds for the
 * bean. The bean and the context are captured once in the constructor. Each forwarded call asks
 * the context for the instance again through arc$delegate rather than caching it in this object.
 * While bean is still null, which holds only until the constructor assigns it, each method falls
 * back to the inherited MapperImpl code instead of forwarding.
 */
package eu.jaldato.cloudserver.helper;

import com.fasterxml.jackson.databind.JsonNode;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentDTO;
import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.GuidAndNameDTO;
import eu.jaldato.cloudserver.dto.LastVersionDTO;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectForDataVerificationTaskDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDetails;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.ServiceConfigFilterUser;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.dto.StorageSessionDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskOptionsDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskSettingsDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A public MapperImpl method with no override here would run on this proxy object itself, using
 * its own inherited state, rather than on the shared instance. So when MapperImpl gains a public
 * method, calls to it only reach the shared instance if a matching forwarding override is added
 * here too.
 */
public class MapperImpl_ClientProxy extends MapperImpl implements ClientProxy {

    /**
     * Descriptor of the mapper bean: it is passed to the context on every call to locate the
     * instance and returned by arc_bean, and its null test marks whether construction has
     * finished.
     */
    private final MapperImpl_Bean bean;
    /**
     * Context for the bean's scope, looked up once at construction; because the field is final,
     * the proxy stays tied to that context object for its whole lifetime.
     */
    private final InjectableContext context;

    /**
     * Looks up the active context for the bean's scope once, so that forwarded calls only need the
     * stored context and bean to find the instance.
     */
    public MapperImpl_ClientProxy(MapperImpl_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Fetches the current instance on each call instead of storing it:
     * ClientProxies.getApplicationScopedDelegate asks the stored context for the instance
     * belonging to bean, and the result is cast to MapperImpl because that is the type this proxy
     * forwards to.
     */
    private MapperImpl arc$delegate() {
        MapperImpl_Bean bean = this.bean;
        InjectableContext context = this.context;
        MapperImpl result = (MapperImpl)ClientProxies.getApplicationScopedDelegate(context, bean);
        return result;
    }

    /**
     * Returns the instance the proxy forwards to, resolved the same way as for every mapping call.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    /**
     * Returns the bean descriptor this proxy was built for, without touching the context.
     */
    public InjectableBean arc_bean() {
        return bean;
    }

    // bean is still null while the superclass constructor runs, so calls made then go to the superclass
    public GuidAndNameDTO map(String s) {
        if (bean != null) {
            return arc$delegate().map(s);
        }
        return super.map(s);
    }

    /**
     * Because toString is forwarded, logging or printing the proxy shows the shared instance's
     * text rather than text for the proxy object.
     */
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    /**
     * Mapping calls such as this one pass their arguments through untouched, so null handling and
     * the result come entirely from the delegate's method.
     */
    public Metadata toMetadata(MetadataDTO dto) {
        if (bean != null) {
            return arc$delegate().toMetadata(dto);
        }
        return super.toMetadata(dto);
    }

    /**
     * Void mappers fill the second argument in place; after forwarding, the explicit return keeps
     * the superclass version from running on the same target a second time.
     */
    public void protectedObjectRequestToProtectedObjectVersion(ProtectedObjectRequest request, ProtectedObjectVersion version) {
        if (bean != null) {
            arc$delegate().protectedObjectRequestToProtectedObjectVersion(request, version);
            return;
        }
        super.protectedObjectRequestToProtectedObjectVersion(request, version);
    }

    public MetadataDTO toMetadataDTO(Metadata metadata) {
        if (bean != null) {
            return arc$delegate().toMetadataDTO(metadata);
        }
        return super.toMetadataDTO(metadata);
    }

    /**
     * The byte array is handed over by reference; the proxy neither copies nor checks it.
     */
    public Collection<BackupSizeDTO> mapToBackupSizeDTOList(byte[] bs) {
        if (bean != null) {
            return arc$delegate().mapToBackupSizeDTOList(bs);
        }
        return super.mapToBackupSizeDTOList(bs);
    }

    public TaskDTO toTaskDTO(Task task) {
        if (bean != null) {
            return arc$delegate().toTaskDTO(task);
        }
        return super.toTaskDTO(task);
    }

    public ProtectedObject protectedObjectTempToProtectedObject(ProtectedObjectTemp temp) {
        if (bean != null) {
            return arc$delegate().protectedObjectTempToProtectedObject(temp);
        }
        return super.protectedObjectTempToProtectedObject(temp);
    }

    public ProtectedObject protectedObjectRequestToProtectedObject(ProtectedObjectRequest request) {
        if (bean != null) {
            return arc$delegate().protectedObjectRequestToProtectedObject(request);
        }
        return super.protectedObjectRequestToProtectedObject(request);
    }

    /**
     * Overload of map for Timestamp, separate from map(String) above; each overload is forwarded
     * on its own, so the call reaches the matching method on the delegate.
     */
    public long map(Timestamp timestamp) {
        if (bean != null) {
            return arc$delegate().map(timestamp);
        }
        return super.map(timestamp);
    }

    public String displayName(ProtectedObjectFull full) {
        if (bean != null) {
            return arc$delegate().displayName(full);
        }
        return super.displayName(full);
    }

    /**
     * mapTimestamp, and mapInstant further down, take a boxed Long, so a null argument reaches the
     * delegate unchanged instead of failing at the proxy.
     */
    public Timestamp mapTimestamp(Long value) {
        if (bean != null) {
            return arc$delegate().mapTimestamp(value);
        }
        return super.mapTimestamp(value);
    }

    /**
     * Whatever the delegate's copy returns is passed straight back; the proxy adds no copying of
     * its own.
     */
    public ProtectedObjectVersion copy(ProtectedObjectVersion version) {
        if (bean != null) {
            return arc$delegate().copy(version);
        }
        return super.copy(version);
    }

    public TaskOptionsDTO taskToTaskOptionsDTO(Task task) {
        if (bean != null) {
            return arc$delegate().taskToTaskOptionsDTO(task);
        }
        return super.taskToTaskOptionsDTO(task);
    }

    public ProtectedObjectVersionDTO toProtectedObjectVersionDTO(ProtectedObjectVersion version, VerificationStatus status) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectVersionDTO(version, status);
        }
        return super.toProtectedObjectVersionDTO(version, status);
    }

    public TaskSettingsDTO taskToTaskSettingsDTO(Task task) {
        if (bean != null) {
            return arc$delegate().taskToTaskSettingsDTO(task);
        }
        return super.taskToTaskSettingsDTO(task);
    }

    public ProtectedObjectDetailsForUI toProtectedObjectDetailsForUI(ProtectedObjectFull full, ProtectedObjectFull full1) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectDetailsForUI(full, full1);
        }
        return super.toProtectedObjectDetailsForUI(full, full1);
    }

    /**
     * Like the other void forwarders, this one returns right after the delegate call so that the
     * target DTO is written through only one path.
     */
    public void protectedObjectVersionToLastVersionDTO1(ProtectedObjectVersion version, LastVersionDTO dto) {
        if (bean != null) {
            arc$delegate().protectedObjectVersionToLastVersionDTO1(version, dto);
            return;
        }
        super.protectedObjectVersionToLastVersionDTO1(version, dto);
    }

    public ServiceConfigFilterUser mapToServiceConfigFilterUser(byte[] bs) {
        if (bean != null) {
            return arc$delegate().mapToServiceConfigFilterUser(bs);
        }
        return super.mapToServiceConfigFilterUser(bs);
    }

    public TaskStateSummaryDTO mapToTaskStateSummaryDTO(byte[] bs) {
        if (bean != null) {
            return arc$delegate().mapToTaskStateSummaryDTO(bs);
        }
        return super.mapToTaskStateSummaryDTO(bs);
    }

    public Instant mapInstant(Long value) {
        if (bean != null) {
            return arc$delegate().mapInstant(value);
        }
        return super.mapInstant(value);
    }

    public AgentDTO toAgentDTO(Agent agent, AgentConfigDTO dto) {
        if (bean != null) {
            return arc$delegate().toAgentDTO(agent, dto);
        }
        return super.toAgentDTO(agent, dto);
    }

    public JsonNode mapToJsonNode(byte[] bs) {
        if (bean != null) {
            return arc$delegate().mapToJsonNode(bs);
        }
        return super.mapToJsonNode(bs);
    }

    public List<TaskStateErrorCodeDTO> mapToTaskStateErrorCodeDTOList(byte[] bs) {
        if (bean != null) {
            return arc$delegate().mapToTaskStateErrorCodeDTOList(bs);
        }
        return super.mapToTaskStateErrorCodeDTOList(bs);
    }

    public ProtectedObjectTemp toProtectedObjectTemp(FileMetadataRequest request) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectTemp(request);
        }
        return super.toProtectedObjectTemp(request);
    }

    public ProtectedObjectVersion protectedObjectTempToProtectedObjectVersion(ProtectedObjectTemp temp) {
        if (bean != null) {
            return arc$delegate().protectedObjectTempToProtectedObjectVersion(temp);
        }
        return super.protectedObjectTempToProtectedObjectVersion(temp);
    }

    public ProtectedObjectWithDirectoryDTO toProtectedObjectWithDirectoryDTO(ProtectedObjectFull full, String s) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectWithDirectoryDTO(full, s);
        }
        return super.toProtectedObjectWithDirectoryDTO(full, s);
    }

    public void guidAndNameDTOToProtectedObjectVersion(GuidAndNameDTO dto, ProtectedObjectVersion version) {
        if (bean != null) {
            arc$delegate().guidAndNameDTOToProtectedObjectVersion(dto, version);
            return;
        }
        super.guidAndNameDTOToProtectedObjectVersion(dto, version);
    }

    /**
     * First of two toProtectedObjectFull overloads: this one takes a ProtectedObjectRequest and
     * the one further down takes a ProtectedObjectTemp, and Java picks between them by the
     * declared argument type at the call site.
     */
    public ProtectedObjectFull toProtectedObjectFull(ProtectedObjectRequest request) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectFull(request);
        }
        return super.toProtectedObjectFull(request);
    }

    public TaskProgressDTO mapToTaskProgressDTO(byte[] bs) {
        if (bean != null) {
            return arc$delegate().mapToTaskProgressDTO(bs);
        }
        return super.mapToTaskProgressDTO(bs);
    }

    /**
     * mapToByteArray is overloaded for JsonNode here and for ServiceConfigFilterUser at the end of
     * the class; each overload forwards separately.
     */
    public byte[] mapToByteArray(JsonNode node) {
        if (bean != null) {
            return arc$delegate().mapToByteArray(node);
        }
        return super.mapToByteArray(node);
    }

    public List<ProtectedObjectDTO> toProtectedObjectDTOFromFullList(List<ProtectedObjectFull> list) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectDTOFromFullList(list);
        }
        return super.toProtectedObjectDTOFromFullList(list);
    }

    /**
     * protectedObjectFullToLastVersionDTO and its suffixed variant below are separate methods,
     * each forwarded to its own counterpart on the delegate, so neither proxy method calls the
     * other.
     */
    public void protectedObjectFullToLastVersionDTO(ProtectedObjectFull full, LastVersionDTO dto) {
        if (bean != null) {
            arc$delegate().protectedObjectFullToLastVersionDTO(full, dto);
            return;
        }
        super.protectedObjectFullToLastVersionDTO(full, dto);
    }

    public void protectedObjectFullToLastVersionDTO1(ProtectedObjectFull full, LastVersionDTO dto) {
        if (bean != null) {
            arc$delegate().protectedObjectFullToLastVersionDTO1(full, dto);
            return;
        }
        super.protectedObjectFullToLastVersionDTO1(full, dto);
    }

    /**
     * The nested map and its lists of pairs go to the delegate by reference; the proxy neither
     * reads nor reorders them.
     */
    public List<ProtectedObjectForDataVerificationTaskDTO> toProtectedObjectForDataVerificationTaskDTOFromMap(Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> map) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectForDataVerificationTaskDTOFromMap(map);
        }
        return super.toProtectedObjectForDataVerificationTaskDTOFromMap(map);
    }

    public ProtectedObjectFull toProtectedObjectFull(ProtectedObjectTemp temp) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectFull(temp);
        }
        return super.toProtectedObjectFull(temp);
    }

    public TaskStateDTO taskToTaskStateDTO(Task task) {
        if (bean != null) {
            return arc$delegate().taskToTaskStateDTO(task);
        }
        return super.taskToTaskStateDTO(task);
    }

    /**
     * The list and single-item overloads of toProtectedObjectVersionDetails are forwarded
     * separately, so a list call goes straight to the delegate's list method. Inside the delegate,
     * any calls it makes to its own methods run on itself and never pass back through this proxy.
     */
    public List<ProtectedObjectVersionDetails> toProtectedObjectVersionDetails(List<ProtectedObjectVersion> list) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectVersionDetails(list);
        }
        return super.toProtectedObjectVersionDetails(list);
    }

    public ProtectedObjectVersionDetails toProtectedObjectVersionDetails(ProtectedObjectVersion version) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectVersionDetails(version);
        }
        return super.toProtectedObjectVersionDetails(version);
    }

    public ProtectedObjectDTO toProtectedObjectDTO(ProtectedObjectFull full) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectDTO(full);
        }
        return super.toProtectedObjectDTO(full);
    }

    public StorageSessionDTO toStorageSessionDTO(StorageSession session) {
        if (bean != null) {
            return arc$delegate().toStorageSessionDTO(session);
        }
        return super.toStorageSessionDTO(session);
    }

    public List<ProtectedObjectVersionDTO> toProtectedObjectVersionDTOs(List<Pair<ProtectedObjectVersion, StorageSession>> list, VerificationStatus status) {
        if (bean != null) {
            return arc$delegate().toProtectedObjectVersionDTOs(list, status);
        }
        return super.toProtectedObjectVersionDTOs(list, status);
    }

    public void protectedObjectVersionToLastVersionDTO(ProtectedObjectVersion version, LastVersionDTO dto) {
        if (bean != null) {
            arc$delegate().protectedObjectVersionToLastVersionDTO(version, dto);
            return;
        }
        super.protectedObjectVersionToLastVersionDTO(version, dto);
    }

    public List<TaskDTO> toTaskDTOs(List<Task> list) {
        if (bean != null) {
            return arc$delegate().toTaskDTOs(list);
        }
        return super.toTaskDTOs(list);
    }

    public ServiceFeatureDTO taskToServiceFeatureDTO(Task task) {
        if (bean != null) {
            return arc$delegate().taskToServiceFeatureDTO(task);
        }
        return super.taskToServiceFeatureDTO(task);
    }

    public ProtectedObjectVersionDetails protectedObjectVersionToProtectedObjectVersionDetails(ProtectedObjectVersion version) {
        if (bean != null) {
            return arc$delegate().protectedObjectVersionToProtectedObjectVersionDetails(version);
        }
        return super.protectedObjectVersionToProtectedObjectVersionDetails(version);
    }

    /**
     * ServiceConfigFilterUser counterpart of mapToByteArray(JsonNode); it is forwarded the same
     * way, and the superclass fallback applies only before the bean field is set.
     */
    public byte[] mapToByteArray(ServiceConfigFilterUser user) {
        if (bean != null) {
            return arc$delegate().mapToByteArray(user);
        }
        return super.mapToByteArray(user);
    }
}
