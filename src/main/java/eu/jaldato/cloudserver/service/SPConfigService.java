package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.SPConfigDAO;
import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The storage configs the backup product hands over, cached from the mem DB. */
@ApplicationScoped
@RequiredArgsConstructor
public class SPConfigService {

    private final SPConfigDAO spConfigDao;
    private final TaskService taskService;

    private final Map<String, SpConfig> cache = new ConcurrentHashMap<>();

    /** Replaces all storage configs with these. */
    public synchronized void reloadCache(List<SpConfig> configs) {
        // The table is emptied and refilled first, then the cache is rebuilt only from what the DB
        // now holds. Configs made earlier by createForSPP are gone afterwards unless the list
        // carries them again.
        spConfigDao.delete(spConfigDao.findAll());
        spConfigDao.insert(configs);
        cache.clear();
        spConfigDao.findAll().forEach(config -> cache.put(config.getGuid(), config));
    }

    /** The config a task writes to or reads from; refused once the task is finished. */
    public SpConfig getByGuid(Task task, String guid) {
        taskService.throwIfIsFinished(task);
        return find(guid);
    }

    public String getNameByGuid(String guid) {
        return find(guid).getName();
    }

    /** The file system config of an SPP storage path, made the first time the path is named. */
    public synchronized SpConfig createForSPP(String value) {
        // A name-based UUID from the path bytes, so the same path always yields the same guid and
        // every task naming it shares one config.
        String guid = UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8)).toString();
        // The row is inserted only when the guid is not cached yet; a known path returns the
        // existing config without a second insert.
        return cache.computeIfAbsent(guid, g -> {
            SpConfig config = new SpConfig(g, "SPP " + value, StorageType.FILESYSTEM, null, null, null, null, value);
            spConfigDao.insert(config);
            return config;
        });
    }

    private synchronized SpConfig find(String guid) {
        SpConfig config = cache.get(guid);
        if (config == null) {
            throw new ApiException(404, Messages.SP_CONFIG_NOT_FOUND);
        }
        return config;
    }
}
