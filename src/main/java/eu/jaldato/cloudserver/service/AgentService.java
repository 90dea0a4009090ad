/*
 * Registers, updates and deactivates cloud agents in the agent table, and checks the version and
 * password they present. Registration and update first refuse a version below MIN_AGENT_VERSION,
 * then copy the request onto the agent, hashing any password with a fresh random salt. AuthService
 * uses getAgentByGuid and passwordMatches to log an agent in; a missing agent is always a 404
 * ApiException.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.AgentDAO;
import eu.jaldato.cloudserver.dto.AgentRegistrationRequest;
import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import lombok.RequiredArgsConstructor;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.enterprise.context.ApplicationScoped;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.UUID;

/** The registry of cloud agents. */
@ApplicationScoped
@RequiredArgsConstructor
public class AgentService {

    /** The oldest agent version this server works with. */
    public static final String MIN_AGENT_VERSION = "5.0.0.0";
    /**
     * The iteration count is not stored with the hash, so changing it makes every stored password
     * fail passwordMatches.
     */
    private static final int PASSWORD_HASH_ITERATIONS = 100_000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final AgentDAO agentDao;

    /**
     * New agents get a random UUID guid, start IDLE and active, and are marked seen now.
     */
    public Agent addAgent(AgentRegistrationRequest request) {
        checkVersionCompatibility(request.getVersion());
        Agent agent = new Agent();
        agent.setGuid(UUID.randomUUID().toString());
        apply(agent, request);
        agent.setState(AgentState.IDLE);
        agent.setActive(true);
        agent.setLastSeen(new Timestamp(System.currentTimeMillis()));
        agentDao.insert(agent);
        return agent;
    }

    /**
     * Overwrites every field that apply copies, so fields absent from the request become null;
     * state and activity stay.
     */
    public void updateAgent(String guid, AgentRegistrationRequest request) {
        checkVersionCompatibility(request.getVersion());
        Agent agent = getAgentByGuid(guid);
        apply(agent, request);
        agentDao.update(agent);
    }

    public Agent getAgentByGuid(String guid) {
        Agent agent = agentDao.findById(guid);
        if (agent == null) {
            throw new ApiException(404, Messages.AGENT_NOT_FOUND);
        }
        return agent;
    }

    /** Notes that the agent called; a task that no agent took yet names none. */
    public void updateLastSeen(String guid) {
        // A null guid is skipped; an unknown non-null guid still throws 404.
        if (guid != null) {
            Agent agent = getAgentByGuid(guid);
            agent.setLastSeen(new Timestamp(System.currentTimeMillis()));
            agentDao.update(agent);
        }
    }

    public void deactivateAgent(String guid) {
        Agent agent = getAgentByGuid(guid);
        agent.setActive(false);
        agent.setState(AgentState.INACTIVE);
        agentDao.update(agent);
    }

    public void resetAgentState(String id) {
        Agent agent = getAgentByGuid(id);
        agent.setActive(true);
        agent.setState(AgentState.IDLE);
        agentDao.update(agent);
    }

    /** Refuses an agent without a version or older than {@link #MIN_AGENT_VERSION}. */
    public void checkVersionCompatibility(String version) {
        if (version == null || compareVersions(version, MIN_AGENT_VERSION) < 0) {
            throw new ApiException(400, Messages.AGENT_VERSION_INCOMPATIBLE);
        }
    }

    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = part(left, i) - part(right, i);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        try {
            // A part that is not an int, such as "0a" or one too large for int, makes the whole
            // version incompatible.
            return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
        } catch (NumberFormatException e) {
            throw new ApiException(400, Messages.AGENT_VERSION_INCOMPATIBLE);
        }
    }

    private static void apply(Agent agent, AgentRegistrationRequest request) {
        agent.setName(request.getName());
        // A null password is stored as null, and passwordMatches then refuses every password for
        // that agent.
        agent.setPassword(request.getPassword() == null ? null : hashPassword(request.getPassword(), newSalt()));
        agent.setOs(request.getOs());
        agent.setVersion(request.getVersion());
        agent.setIp(request.getIp());
        agent.setMacAddress(request.getMacAddress());
        agent.setPath(request.getPath());
    }

    /** Whether the password is the agent's: its stored form is {@code base64(salt):base64(PBKDF2 hash)}. */
    public static boolean passwordMatches(Agent agent, String password) {
        String stored = agent.getPassword();
        if (stored == null) {
            return false;
        }
        // The salt is the Base64 text before the first colon; hashing the candidate with it must
        // reproduce the stored string exactly.
        byte[] salt = Base64.getDecoder().decode(stored.substring(0, stored.indexOf(':')));
        // MessageDigest.isEqual compares the full byte arrays without returning at the first
        // differing byte.
        return MessageDigest.isEqual(stored.getBytes(StandardCharsets.UTF_8), hashPassword(password, salt).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] newSalt() {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return salt;
    }

    private static String hashPassword(String password, byte[] salt) {
        try {
            // PBKDF2 with HMAC-SHA256, 100,000 iterations and a 256-bit key; the salt is kept
            // beside the hash so passwordMatches can repeat the derivation.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, PASSWORD_HASH_ITERATIONS, 256)).getEncoded();
            return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
