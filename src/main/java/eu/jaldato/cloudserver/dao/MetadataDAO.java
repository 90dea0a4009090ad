package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.metadata.tables.daos.MetadataDao;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import org.jooq.DSLContext;

/** The site and team metadata in a task's metadata file. */
public class MetadataDAO extends DAOPerTask {

    private final MetadataDao dao;

    public MetadataDAO(DSLContext ctx) {
        super(ctx);
        this.dao = new MetadataDao(ctx.configuration());
    }

    public void put(Metadata metadata) {
        dao.merge(metadata);
    }

    /** The metadata of that guid; 404 when there is none. */
    public Metadata getOrThrow(String guid) {
        Metadata metadata = dao.findById(guid);
        if (metadata == null) {
            throw new ApiException(404, Messages.METADATA_NOT_FOUND);
        }
        return metadata;
    }
}
