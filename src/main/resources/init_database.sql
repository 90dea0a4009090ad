CREATE TABLE agent (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    path VARCHAR(1024),
    version VARCHAR(64),
    state VARCHAR(32),
    last_seen TIMESTAMP,
    os VARCHAR(255),
    password VARCHAR(255),
    ip VARCHAR(64),
    mac_address VARCHAR(64),
    active BOOLEAN
);

CREATE TABLE "user" (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    email VARCHAR(255) UNIQUE,
    external_source_id VARCHAR(255) UNIQUE
);

CREATE TABLE "group" (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    external_source_id VARCHAR(255)
);

CREATE TABLE site (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    group_guid VARCHAR(36)
);

CREATE TABLE sp_config (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    type VARCHAR(32),
    account_name VARCHAR(255),
    account_key VARCHAR(1024),
    container VARCHAR(255),
    endpoint_suffix VARCHAR(255),
    storage_path VARCHAR(1024)
);

CREATE TABLE protected_object_temp (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    parent_guid VARCHAR(36),
    name VARCHAR(1024),
    display_name VARCHAR(1024),
    type VARCHAR(64),
    external_source_id VARCHAR(1024),
    file_size BIGINT,
    backup_time TIMESTAMP,
    modification_time TIMESTAMP,
    quick_xor_hash VARCHAR(255),
    metadata BLOB
);

CREATE TABLE task (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    type VARCHAR(32),
    subtype VARCHAR(32),
    agent_guid VARCHAR(36),
    client_id VARCHAR(255),
    client_secret VARCHAR(1024),
    tenant_id VARCHAR(255),
    container VARCHAR(255),
    database_name VARCHAR(255),
    database_primary_key VARCHAR(255),
    path VARCHAR(1024),
    guest_session_dir VARCHAR(1024),
    start_time BIGINT,
    end_time BIGINT,
    force_full_backup BOOLEAN,
    group_guid VARCHAR(36),
    import_groups BOOLEAN,
    import_sites BOOLEAN,
    import_users BOOLEAN,
    include_in_restore BLOB,
    items_counter BIGINT,
    transfer_size BIGINT,
    progress INT,
    protected_entity_guid VARCHAR(36),
    protected_entity_type VARCHAR(32),
    service_feature VARCHAR(32),
    task_progress BLOB,
    task_stage VARCHAR(32),
    task_state_error_codes BLOB,
    task_state_summary BLOB,
    task_state_type VARCHAR(32)
);
