/*
 * Fetches and saves sites through SiteDAO, and reads or writes site metadata through the
 * MetadataDAO that DAOManager returns for the given task.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.MetadataDAO;
import eu.jaldato.cloudserver.dao.SiteDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
@RequiredArgsConstructor
public class SiteService {

    private final SiteDAO siteDao;
    private final DAOManager daoManager;

    public Site getSiteByGuid(String guid) {
        Site site = siteDao.findById(guid);
        // An absent site surfaces as a 404 API error, so callers never receive null.
        if (site == null) {
            throw new ApiException(404, Messages.ENTITY_NOT_FOUND);
        }
        return site;
    }

    public void addSite(Site site) {
        siteDao.merge(site);
    }

    /**
     * The DAO is resolved from the task on every call rather than held in a field, so each
     * metadata call needs the task.
     */
    public void addMetadata(Task task, Metadata metadata) {
        daoManager.getDAO(task, MetadataDAO.class).put(metadata);
    }

    public Metadata getMetadataByGuid(Task task, String guid) {
        return daoManager.getDAO(task, MetadataDAO.class).getOrThrow(guid);
    }
}
