/*
 * Builds the whole bean registry for the ArC container. Each call creates fresh bean instances,
 * wires them to one another, and hands them to one Components object together with the observers,
 * a transaction context and the removed-bean descriptors. Four addBeans steps fill one shared map
 * keyed by string id. Their order matters, because most constructors look up the beans they need
 * in that map while they are being built. Observers are built only after all the beans exist. Two
 * removed-bean steps then load every dropped bean's types through the thread's context class
 * loader, and any failure there escapes unchecked through rethrow.
 */
package io.quarkus.arc.setup;

import eu.jaldato.cloudserver.Main_Bean;
import eu.jaldato.cloudserver.conf.ObjectMapperConfig_Bean;
import eu.jaldato.cloudserver.controller.AgentController_Bean;
import eu.jaldato.cloudserver.controller.AsyncController_Bean;
import eu.jaldato.cloudserver.controller.AuthController_Bean;
import eu.jaldato.cloudserver.controller.ProtectedObjectController_Bean;
import eu.jaldato.cloudserver.controller.SPConfigController_Bean;
import eu.jaldato.cloudserver.controller.ServiceController_Bean;
import eu.jaldato.cloudserver.controller.ServiceFeatureController_Bean;
import eu.jaldato.cloudserver.controller.SiteController_Bean;
import eu.jaldato.cloudserver.controller.TaskController_Bean;
import eu.jaldato.cloudserver.controller.TeamsController_Bean;
import eu.jaldato.cloudserver.controller.UnprotectedObjectController_Bean;
import eu.jaldato.cloudserver.controller.UserController_Bean;
import eu.jaldato.cloudserver.controller.VersionController_Bean;
import eu.jaldato.cloudserver.dao.AgentDAO_Bean;
import eu.jaldato.cloudserver.dao.DAOManager_Bean;
import eu.jaldato.cloudserver.dao.GroupDAO_Bean;
import eu.jaldato.cloudserver.dao.ProtectedObjectTempDAO_Bean;
import eu.jaldato.cloudserver.dao.SPConfigDAO_Bean;
import eu.jaldato.cloudserver.dao.SiteDAO_Bean;
import eu.jaldato.cloudserver.dao.TaskDAO_Bean;
import eu.jaldato.cloudserver.dao.UserDAO_Bean;
import eu.jaldato.cloudserver.db.DBMem_Bean;
import eu.jaldato.cloudserver.db.DBMetadata_Bean;
import eu.jaldato.cloudserver.db.DBObjects_Bean;
import eu.jaldato.cloudserver.helper.MapperImpl_Bean;
import eu.jaldato.cloudserver.helper.Messages_Bean;
import eu.jaldato.cloudserver.logger.ProgressLogger_Bean;
import eu.jaldato.cloudserver.logger.StatusLogger_Bean;
import eu.jaldato.cloudserver.logger.TaskStateLogger_Bean;
import eu.jaldato.cloudserver.service.AgentConfigService_Bean;
import eu.jaldato.cloudserver.service.AgentService_Bean;
import eu.jaldato.cloudserver.service.AuthService_Bean;
import eu.jaldato.cloudserver.service.GroupService_Bean;
import eu.jaldato.cloudserver.service.ImportService_Bean;
import eu.jaldato.cloudserver.service.OptionalPropertiesService_Bean;
import eu.jaldato.cloudserver.service.ProtectedObjectService_Bean;
import eu.jaldato.cloudserver.service.SPConfigService_Bean;
import eu.jaldato.cloudserver.service.ServiceService_Bean;
import eu.jaldato.cloudserver.service.SiteService_Bean;
import eu.jaldato.cloudserver.service.TaskService_Bean;
import eu.jaldato.cloudserver.service.UnprotectedObjectService_Bean;
import eu.jaldato.cloudserver.service.UserService_Bean;
import eu.jaldato.cloudserver.timer.AgentLifeTimer_Bean;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher_Bean;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint_Bean;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper_Bean;

import io.agroal.api.AgroalDataSource_1d737aecd7928198a48daaa4862175e288c1bcdd_Synthetic_Bean;
import io.agroal.api.AgroalDataSource_b3bd9efccad6d9da47df4aafcb3ee06f455682a2_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourceSupport_3449be42e1180a2e7cb1cb54b5217fa1fb279532_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig_729fd9c1810cab5b8ce1b88df0feccb151f3461e_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig_6b21d1e30f15f951cdc455b1609f429cd8c58694_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSources_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.RemovedBean;
import io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.impl.MapValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.log.LoggerName_Shared_AnnotationLiteral;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig_60ba67f3db9b538c30be3d9ca53989c72ac1bd33_Synthetic_Bean;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig_c42b0f573e7faeaed099a8367d785c3e78ab4b89_Synthetic_Bean;
import io.quarkus.flyway.runtime.FlywayContainerProducer_Bean;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig_b0036f510c628cd9cc0fa1ff6be8f287c96fb101_Synthetic_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean;
import io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidationInterceptor_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport_fa544f17f581a65b92dc53e1750aa88e6889125c_Synthetic_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyContextLocaleResolver_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean;
import io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean;
import io.quarkus.narayana.jta.runtime.context.TransactionContext;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNever_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNotSupported_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequired_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequiresNew_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorSupports_Bean;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver_Bean;
import io.quarkus.scheduler.runtime.SchedulerContext_360eeb610ab48a90056348e82e2c6a816b44f3e1_Synthetic_Bean;
import io.quarkus.scheduler.runtime.SchedulerRuntimeConfig_6ee636106abcff5fb0d3206efb98613ea2e88e65_Synthetic_Bean;
import io.quarkus.scheduler.runtime.SimpleScheduler_Bean;
import io.quarkus.scheduler.runtime.SimpleScheduler_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean;
import io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor_Bean;
import io.smallrye.context.jta.context.propagation.JtaContextProvider_LifecycleManager_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.flywaydb.core.Flyway_98935f8ead20e4fd290a1e9cad3dc4e207b30e0c_Synthetic_Bean;
import org.flywaydb.core.Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean;

/**
 * The class has no fields. All state lives in locals of getComponents, so two calls never share a
 * map, a list or a bean instance.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

	/**
	 * Runs the fill steps in a fixed order. All four bean groups come first, because addObservers1
	 * reads the scheduler bean from the finished map. The map must also be complete before its
	 * values view is handed on.
	 */
	@Override
	public Components getComponents() {
		// The map is keyed by bean id. A second put with an existing id would replace the bean,
		// and any constructor that had already received the old one would keep it. So every id is
		// put exactly once.
		Map<String, InjectableBean<?>> beans = new HashMap<>();
		// addBeans1 holds beans that have no arguments or that depend only on earlier entries of
		// the same group. The later groups read its entries directly with beans.get.
		Default_ComponentsProvider.addBeans1(beans);
		// Must follow addBeans1. For example, the UserService bean reads the user DAO and the
		// TaskService bean reads the task DAO, and both DAOs are put by addBeans1.
		Default_ComponentsProvider.addBeans2(beans);
		// Must follow addBeans2. Several controllers here read the task service, the agent service
		// and MapperImpl, which addBeans2 or addBeans1 put, with plain beans.get.
		Default_ComponentsProvider.addBeans3(beans);
		// The only ids it looks up are the transaction manager from addBeans1 and the validator
		// producer from addBeans2. All its other beans take no arguments.
		Default_ComponentsProvider.addBeans4(beans);
		List<InjectableObserverMethod<?>> observers = new ArrayList<>();
		// Observers take beans from the map, so this call comes after every addBeans step. A
		// lookup made earlier would return null, and the cast to Supplier would pass that null on
		// without any error.
		Default_ComponentsProvider.addObservers1(beans, observers);
		List<InjectableContext> contexts = new ArrayList<>();
		// The transaction context is the only entry in the contexts list given to Components.
		TransactionContext transactionContext = new TransactionContext();
		contexts.add(transactionContext);
		// Passed empty, as qualifierMembers is below. Both are raw maps, so nothing checks their
		// key or value types.
		Map interceptorBindings = new HashMap<>();
		// values() returns a live view of the map, not a copy. No put follows this point, so the
		// collection Components receives matches the final map exactly.
		Collection<InjectableBean<?>> beanCollection = beans.values();
		// The removed-bean descriptors are split across two steps that append to this one list. An
		// exception from either step ends getComponents before Components is built.
		List<RemovedBean> removedBeans = new ArrayList<>();
		Default_ComponentsProvider.addRemovedBeans1(removedBeans);
		Default_ComponentsProvider.addRemovedBeans2(removedBeans);
		Map qualifierMembers = new HashMap<>();
		// Components takes the six parts in its constructor's order. interceptorBindings and
		// qualifierMembers are both raw Maps, so swapping them would still compile; the order
		// shown must be kept.
		return new Components(beanCollection, observers, contexts, interceptorBindings,
				removedBeans, qualifierMembers);
	}

	/**
	 * Fills the first group. Each supplier argument here is read with beans.get, so its id must
	 * already be in the map. The DBMem bean, for instance, is put before the seven DAO beans that
	 * take it.
	 */
	private static void addBeans1(Map<String, InjectableBean<?>> beans) {
		// The first of two Flyway synthetic beans. The DBMetadata bean in addBeans2 takes this one
		// and the DBObjects bean takes the other, so the two ids must not be swapped.
		beans.put("98935f8ead20e4fd290a1e9cad3dc4e207b30e0c",
				new Flyway_98935f8ead20e4fd290a1e9cad3dc4e207b30e0c_Synthetic_Bean());
		// The transaction manager bean. In later groups, the DataSources bean and each of the six
		// transactional interceptor beans read it by this id.
		beans.put("c64c2e2293a2faa31865abb05485a44bdc5ff4b8", new CDIDelegatingTransactionManager_Bean());
		beans.put("6b21d1e30f15f951cdc455b1609f429cd8c58694",
				new DataSourcesJdbcRuntimeConfig_6b21d1e30f15f951cdc455b1609f429cd8c58694_Synthetic_Bean());
		// Read only by the getAllThreadContext producer-method bean in addBeans3.
		beans.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new SmallRyeContextPropagationProvider_Bean());
		beans.put("3449be42e1180a2e7cb1cb54b5217fa1fb279532",
				new DataSourceSupport_3449be42e1180a2e7cb1cb54b5217fa1fb279532_Synthetic_Bean());
		beans.put("60ba67f3db9b538c30be3d9ca53989c72ac1bd33",
				new DataSourcesRuntimeConfig_60ba67f3db9b538c30be3d9ca53989c72ac1bd33_Synthetic_Bean());
		beans.put("f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7",
				new Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean());
		// The in-memory database bean. Seven DAO beans below take it as their only constructor
		// argument, each through beans.get, so it has to be put before any of them.
		beans.put("a45e58e0758b62db7161112998a90746f6beed61", new DBMem_Bean());
		// Read only by the produceRouter producer-method bean in addBeans3.
		beans.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());
		// This bean and the scheduler context bean below are the two arguments of the
		// SimpleScheduler bean in addBeans3.
		beans.put("6ee636106abcff5fb0d3206efb98613ea2e88e65",
				new SchedulerRuntimeConfig_6ee636106abcff5fb0d3206efb98613ea2e88e65_Synthetic_Bean());
		// Casting null to Supplier never fails. If the DBMem put were moved below this line, this
		// DAO would quietly receive null instead of a bean.
		beans.put("7d826fb7c2a2967b0062fa963c8f46468e6bac55", new ProtectedObjectTempDAO_Bean(
				(Supplier) beans.get("a45e58e0758b62db7161112998a90746f6beed61")));
		// Only the producer's own bean is put here. The objectMapper producer-method bean that
		// reads it is put in addBeans2, together with the Jackson config support bean.
		beans.put("caf3f172e85075fd3a1f1cb884d3dc311da0636f", new ObjectMapperProducer_Bean());
		beans.put("360eeb610ab48a90056348e82e2c6a816b44f3e1",
				new SchedulerContext_360eeb610ab48a90056348e82e2c6a816b44f3e1_Synthetic_Bean());
		// Both config-property producer-method beans in addBeans2, the String one and the Boolean
		// one, receive this producer bean.
		beans.put("6e980d12296da10b0091be87bd6d39b111ac5923", new ConfigProducer_Bean());
		beans.put("9c6ad727954bbd01ef40328e3be024af74ea38b7",
				new SiteDAO_Bean((Supplier) beans.get("a45e58e0758b62db7161112998a90746f6beed61")));
		beans.put("2a29086b29e12443b8e5a37ad8d685c0a573a555",
				new AgentDAO_Bean((Supplier) beans.get("a45e58e0758b62db7161112998a90746f6beed61")));
		beans.put("c42b0f573e7faeaed099a8367d785c3e78ab4b89",
				new FlywayBuildTimeConfig_c42b0f573e7faeaed099a8367d785c3e78ab4b89_Synthetic_Bean());
		beans.put("5abf8894e49b586c1d99d5b1755838e1cd7aea77",
				new UserDAO_Bean((Supplier) beans.get("a45e58e0758b62db7161112998a90746f6beed61")));
		beans.put("bb50c998a502fe599459478acb9b52a5b56ab143",
				new SPConfigDAO_Bean((Supplier) beans.get("a45e58e0758b62db7161112998a90746f6beed61")));
		beans.put("b0036f510c628cd9cc0fa1ff6be8f287c96fb101",
				new FlywayRuntimeConfig_b0036f510c628cd9cc0fa1ff6be8f287c96fb101_Synthetic_Bean());
		// Read by two producer-method beans: the validator one in addBeans2 and the validator
		// factory one in addBeans3.
		beans.put("2add03542ce385de9ae43b9b37d1137370f8aaf2", new ValidatorProvider_Bean());
		beans.put("fa544f17f581a65b92dc53e1750aa88e6889125c",
				new ResteasyConfigSupport_fa544f17f581a65b92dc53e1750aa88e6889125c_Synthetic_Bean());
		beans.put("35da9ebf3b10ac5bdea5a9441741161730d34821",
				new GroupDAO_Bean((Supplier) beans.get("a45e58e0758b62db7161112998a90746f6beed61")));
		beans.put("e1762ba88dcbe6c05935e18c8d05b41c58ad7a31",
				new DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean());
		// Reads the agent DAO put just above. It is the only service in this group with a
		// constructor argument.
		beans.put("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24", new AgentService_Bean(
				(Supplier) beans.get("2a29086b29e12443b8e5a37ad8d685c0a573a555")));
		// Taken, together with the ObjectMapperProducer bean, by the objectMapper producer-method
		// bean in addBeans2.
		beans.put("2f081b3bc62b448881ad566ec539714deb03ce0d",
				new JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean());
		// Read by the getCurrent producer-method bean in addBeans2, which is in turn one of the
		// two inputs of the getCurrentRequest producer bean.
		beans.put("9260aa608251c44230eeb9b234f605844a7622bf", new CurrentVertxRequest_Bean());
		beans.put("f171e037a11a23df3c8514d52301e39b5de6e174",
				new TaskDAO_Bean((Supplier) beans.get("a45e58e0758b62db7161112998a90746f6beed61")));
		// Read only by the TaskController bean in addBeans3.
		beans.put("92cf756999b1218803b3627a7bfc55d219739214", new Messages_Bean());
		// Read only by the getCurrentRequest producer-method bean in addBeans3.
		beans.put("644cfbcdf9c6f343806516ad6195202eaf01fa5a", new CurrentRequestProducer_Bean());
	}

	/**
	 * Fills the application services, which include several dependency cycles. When a dependency's
	 * id is already in the map, the constructor gets beans.get(id). When it is not yet put, the
	 * constructor gets a MapValueSupplier built from the map and the id instead. That lets the
	 * bean be added later in this group, or in addBeans3, without the earlier constructor
	 * receiving null.
	 */
	private static void addBeans2(Map<String, InjectableBean<?>> beans) {
		beans.put("729fd9c1810cab5b8ce1b88df0feccb151f3461e",
				new DataSourcesJdbcBuildTimeConfig_729fd9c1810cab5b8ce1b88df0feccb151f3461e_Synthetic_Bean());
		// Read only by the transaction synchronization registry producer-method bean put below.
		beans.put("68d651706f20e70a2ef6ab7f91b8b356a2116064", new NarayanaJtaProducers_Bean());
		beans.put("735e4a1fbc3bcb4ffcaea1182bbda857601cbc18", new ServiceService_Bean());
		// The ObjectMapper producer-method bean. Five beans read this id: MapperImpl, TaskService,
		// ProgressLogger, ImportService and the RESTEasy object mapper context resolver.
		beans.put("12e59373f975c01d574f286979e4d078f2399bf8",
				new ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean(
						(Supplier) beans.get("caf3f172e85075fd3a1f1cb884d3dc311da0636f"),
						(Supplier) beans.get("2f081b3bc62b448881ad566ec539714deb03ce0d")));
		// The String config-property producer. AgentConfigService, AuthService, ProgressLogger,
		// StatusLogger and VersionController all receive this id.
		beans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89",
				new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(
						(Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
		beans.put("4013179008b638cd59bb522a6e026a7e0658dc89", new UserService_Bean(
				(Supplier) beans.get("5abf8894e49b586c1d99d5b1755838e1cd7aea77")));
		beans.put("471c64cec1d31e90d4935e7e795ded7cd7104595", new AgentConfigService_Bean(
				(Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89")));
		// The validator producer-method bean. It is read by the JAX-RS endpoint validation
		// interceptor below and by the method validation interceptor in addBeans4.
		beans.put("abbe9edf6c846f89e1a01c995c1415d62c4926e2",
				new ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean(
						(Supplier) beans.get("2add03542ce385de9ae43b9b37d1137370f8aaf2")));
		beans.put("829d4c411ba464dc4404d780931853771c3a2740",
				new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(
						(Supplier) beans.get("9260aa608251c44230eeb9b234f605844a7622bf")));
		// The Boolean config-property producer. TaskService, TaskStateLogger,
		// ProtectedObjectService, StatusLogger and ProtectedObjectController take it, and so do
		// three parameters of ProgressLogger.
		beans.put("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2",
				new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean(
						(Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
		// Reads the ObjectMapper producer-method bean put a few entries above, not the
		// ObjectMapperProducer class bean from addBeans1.
		beans.put("a814e3e2cdb878cea276073fd1994c7fdaba5041", new MapperImpl_Bean(
				(Supplier) beans.get("12e59373f975c01d574f286979e4d078f2399bf8")));
		beans.put("f3ad143a61b9994404628a4fb3bfb368b61e6dc2",
				new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean(
						(Supplier) beans.get("68d651706f20e70a2ef6ab7f91b8b356a2116064")));
		// All four dependencies are already in the map, so no MapValueSupplier is needed. They are
		// the String config producer, the agent service from addBeans1, the agent config service
		// and MapperImpl.
		beans.put("861a43884150f1cee0a8610df14180dab76fdacd", new AuthService_Bean(
				(Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89"),
				(Supplier) beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24"),
				(Supplier) beans.get("471c64cec1d31e90d4935e7e795ded7cd7104595"),
				(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041")));
		// Reads the RESTEasy config support bean from addBeans1 and the validator producer just
		// put. ProtectedObjectController in addBeans3 receives this interceptor bean.
		beans.put("88794543a5dab8377d0431a919f007055f763e69", new JaxrsEndPointValidationInterceptor_Bean(
				(Supplier) beans.get("fa544f17f581a65b92dc53e1750aa88e6889125c"),
				(Supplier) beans.get("abbe9edf6c846f89e1a01c995c1415d62c4926e2")));
		// The first forward reference in this group. The DAOManager bean is put on the next
		// statement, so it arrives through a MapValueSupplier, while the site DAO from addBeans1
		// is read directly.
		beans.put("0b26602bc2e9b03d3bc30176c339dca359390eb7",
				new SiteService_Bean((Supplier) beans.get("9c6ad727954bbd01ef40328e3be024af74ea38b7"),
						(new MapValueSupplier(beans, "9b268dafd672bf69419d1061a5cba9eadad95430"))));
		// DBObjects is put next and DBMetadata much later in this group, so both reach DAOManager
		// through MapValueSupplier. The cycle with DBObjects closes because DBObjects reads this
		// entry with plain beans.get once it exists.
		beans.put("9b268dafd672bf69419d1061a5cba9eadad95430", new DAOManager_Bean(
				(new MapValueSupplier(beans, "4aff407958c384528ad969dfa70647c2320948f2")),
				(new MapValueSupplier(beans, "1d8345bee581191b62c271b2293d6d427f237996"))));
		// Reads DAOManager directly, since it was just put, and reads the second Flyway bean from
		// addBeans1. The TaskService it needs is put next, so it gets a MapValueSupplier for it.
		beans.put("4aff407958c384528ad969dfa70647c2320948f2", new DBObjects_Bean(
				(Supplier) beans.get("9b268dafd672bf69419d1061a5cba9eadad95430"),
				(Supplier) beans.get("f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7"),
				(new MapValueSupplier(beans, "f9f906d1f0a5978efd48799880b68948e02e8bec"))));
		// Takes twenty-one arguments, in order. Nine are already in the map and read with
		// beans.get, for example the task DAO, the site service, DBObjects and DAOManager. Twelve
		// are not yet put and come through MapValueSupplier, including the loggers, the
		// cancellation watcher and ProtectedObjectController from addBeans3. The
		// ProtectedObjectService id is passed twice, as the fifth and eighteenth arguments, each
		// time in its own MapValueSupplier.
		beans.put("f9f906d1f0a5978efd48799880b68948e02e8bec",
				new TaskService_Bean((Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
						(new MapValueSupplier(beans, "aa9b91b992699ba025a819d210b32a006160e059")),
						(Supplier) beans.get("12e59373f975c01d574f286979e4d078f2399bf8"),
						(new MapValueSupplier(beans, "129ef6367ae788c8302813dfab9f405948412df8")),
						(new MapValueSupplier(beans, "98981089b0f77b7adf5e89052f58465781bf4808")),
						(new MapValueSupplier(beans, "f54d1ea79a328c2e17aa813864825ea24671eef8")),
						(new MapValueSupplier(beans, "fc5550d2bc3d7bee23abdffb965e9a1c3313fc01")),
						(new MapValueSupplier(beans, "131caa2de9ca43915486465b4a37e6f415874e07")),
						(Supplier) beans.get("4013179008b638cd59bb522a6e026a7e0658dc89"),
						(new MapValueSupplier(beans, "47d56225580ac8fec916f196cee176652dd44e46")),
						(Supplier) beans.get("735e4a1fbc3bcb4ffcaea1182bbda857601cbc18"),
						(Supplier) beans.get("f171e037a11a23df3c8514d52301e39b5de6e174"),
						(Supplier) beans.get("0b26602bc2e9b03d3bc30176c339dca359390eb7"),
						(new MapValueSupplier(beans, "5eefaf3fe6aa54d771283d03ddad8055a48f2dc5")),
						(Supplier) beans.get("4aff407958c384528ad969dfa70647c2320948f2"),
						(new MapValueSupplier(beans, "1d8345bee581191b62c271b2293d6d427f237996")),
						(Supplier) beans.get("9b268dafd672bf69419d1061a5cba9eadad95430"),
						(new MapValueSupplier(beans, "98981089b0f77b7adf5e89052f58465781bf4808")),
						(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041"),
						(new MapValueSupplier(beans, "2e338f4e1e02ab989c56561814bac97cb2f9e321")),
						(new MapValueSupplier(beans, "a2dc83d0e0cd5d28743fdfff656653f18c6e513e"))));
		// Closes a cycle with TaskService. This logger reads the task service directly because it
		// is already put, whereas TaskService received this logger through a MapValueSupplier.
		beans.put("fc5550d2bc3d7bee23abdffb965e9a1c3313fc01", new TaskStateLogger_Bean(
				(Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec")));
		// Two of its five arguments, ProtectedObjectService and SPConfigService, are put later in
		// this group, so they come through MapValueSupplier. DBObjects, MapperImpl and the task
		// service are read directly.
		beans.put("97d58f1fa3e51bb53e859e280c874746f7cdca68",
				new WebsocketCommandExecutorHelper_Bean((new MapValueSupplier(beans, "98981089b0f77b7adf5e89052f58465781bf4808")),
						(new MapValueSupplier(beans, "a2dc83d0e0cd5d28743fdfff656653f18c6e513e")),
						(Supplier) beans.get("4aff407958c384528ad969dfa70647c2320948f2"),
						(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041"),
						(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec")));
		// Only needs DAOManager, which is already in the map. TaskService was handed this id
		// earlier through a MapValueSupplier.
		beans.put("f54d1ea79a328c2e17aa813864825ea24671eef8",
				new OptionalPropertiesService_Bean((Supplier) beans.get("9b268dafd672bf69419d1061a5cba9eadad95430")));
		// Takes eight arguments. UnprotectedObjectService, StatusLogger and SPConfigService are
		// put later in this group, so those three come through MapValueSupplier. The temp DAO from
		// addBeans1 and the others already present are read directly.
		beans.put("98981089b0f77b7adf5e89052f58465781bf4808",
				new ProtectedObjectService_Bean((Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
						(new MapValueSupplier(beans, "6d2af846ab2b127e0f465a4576228e9a31a0dc67")),
						(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
						(Supplier) beans.get("9b268dafd672bf69419d1061a5cba9eadad95430"),
						(Supplier) beans.get("7d826fb7c2a2967b0062fa963c8f46468e6bac55"),
						(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041"),
						(new MapValueSupplier(beans, "aa9b91b992699ba025a819d210b32a006160e059")),
						(new MapValueSupplier(beans, "a2dc83d0e0cd5d28743fdfff656653f18c6e513e"))));
		// Reads only DAOManager. ProtectedObjectService above received this id through a
		// MapValueSupplier, and UnprotectedObjectController in addBeans3 reads it directly.
		beans.put("6d2af846ab2b127e0f465a4576228e9a31a0dc67", new UnprotectedObjectService_Bean(
				(Supplier) beans.get("9b268dafd672bf69419d1061a5cba9eadad95430")));
		// The first three arguments are the same Boolean config producer. Each of those parameters
		// gets its own reference to the one bean instance held in the map.
		beans.put("131caa2de9ca43915486465b4a37e6f415874e07",
				new ProgressLogger_Bean((Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
						(Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
						(Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
						(Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89"),
						(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
						(Supplier) beans.get("5abf8894e49b586c1d99d5b1755838e1cd7aea77"),
						(Supplier) beans.get("f171e037a11a23df3c8514d52301e39b5de6e174"),
						(Supplier) beans.get("12e59373f975c01d574f286979e4d078f2399bf8")));
		// Reads the group DAO from addBeans1 and DAOManager. TeamsController in addBeans3 reads
		// this service directly.
		beans.put("5eefaf3fe6aa54d771283d03ddad8055a48f2dc5", new GroupService_Bean(
				(Supplier) beans.get("35da9ebf3b10ac5bdea5a9441741161730d34821"),
				(Supplier) beans.get("9b268dafd672bf69419d1061a5cba9eadad95430")));
		// Its five arguments are all in the map by now: the user and task DAOs, the task service
		// and both config producers.
		beans.put("aa9b91b992699ba025a819d210b32a006160e059",
				new StatusLogger_Bean((Supplier) beans.get("5abf8894e49b586c1d99d5b1755838e1cd7aea77"),
						(Supplier) beans.get("f171e037a11a23df3c8514d52301e39b5de6e174"),
						(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
						(Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89"),
						(Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2")));
		// Reads the first Flyway bean and the task service. DAOManager and TaskService were given
		// this id earlier through MapValueSupplier, and until this put those suppliers refer to an
		// id with no entry.
		beans.put("1d8345bee581191b62c271b2293d6d427f237996", new DBMetadata_Bean(
				(Supplier) beans.get("98935f8ead20e4fd290a1e9cad3dc4e207b30e0c"),
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec")));
		// Depends only on the task service. TaskService itself received this watcher through a
		// MapValueSupplier.
		beans.put("129ef6367ae788c8302813dfab9f405948412df8",
				new TaskCancellationWatcher_Bean((Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec")));
		// Reads the SP config DAO and the task service. Three earlier beans received this id
		// through MapValueSupplier: TaskService, WebsocketCommandExecutorHelper and
		// ProtectedObjectService.
		beans.put("a2dc83d0e0cd5d28743fdfff656653f18c6e513e", new SPConfigService_Bean(
				(Supplier) beans.get("bb50c998a502fe599459478acb9b52a5b56ab143"),
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec")));
		// The last entry of addBeans2. SiteController, TeamsController and UserController in
		// addBeans3 read it directly.
		beans.put("2e338f4e1e02ab989c56561814bac97cb2f9e321", new ImportService_Bean(
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
				(Supplier) beans.get("12e59373f975c01d574f286979e4d078f2399bf8")));
	}

	/**
	 * Fills the controllers and the remaining framework beans. Every dependency is already in the
	 * map, so each one is read with beans.get and no MapValueSupplier appears.
	 * ProtectedObjectController is the bean that TaskService was given through a MapValueSupplier
	 * in addBeans2.
	 */
	private static void addBeans3(Map<String, InjectableBean<?>> beans) {
		// Takes six beans. The last one is the JAX-RS endpoint validation interceptor bean put in
		// addBeans2.
		beans.put("47d56225580ac8fec916f196cee176652dd44e46", new ProtectedObjectController_Bean(
				(Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
				(Supplier) beans.get("98981089b0f77b7adf5e89052f58465781bf4808"),
				(Supplier) beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24"),
				(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041"),
				(Supplier) beans.get("88794543a5dab8377d0431a919f007055f763e69")));
		// Reads ImportService, SiteService, the task service and MapperImpl, all put in addBeans2.
		beans.put("1789be3712ef9183218b980c5433377779d19079", new SiteController_Bean(
				(Supplier) beans.get("2e338f4e1e02ab989c56561814bac97cb2f9e321"),
				(Supplier) beans.get("0b26602bc2e9b03d3bc30176c339dca359390eb7"),
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
				(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041")));
		// Besides the task and agent services and MapperImpl, it is the only bean that reads the
		// Messages bean from addBeans1.
		beans.put("fce87a1f7443d65c9b2585be3d13e07d541bc027", new TaskController_Bean(
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
				(Supplier) beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24"),
				(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041"),
				(Supplier) beans.get("92cf756999b1218803b3627a7bfc55d219739214")));
		// Reads the agent service from addBeans1 and the agent config service from addBeans2.
		beans.put("dc95e0d56a9d905c689d68c0b6e1c2ab6ab9dac2", new AgentController_Bean(
				(Supplier) beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24"),
				(Supplier) beans.get("471c64cec1d31e90d4935e7e795ded7cd7104595")));
		// Reads the ObjectMapper producer-method bean, so it shares that one mapper bean with
		// MapperImpl and the services.
		beans.put("cbba353b3c7a0af2446e2b6ef595047923f869bd", new QuarkusObjectMapperContextResolver_Bean(
				(Supplier) beans.get("12e59373f975c01d574f286979e4d078f2399bf8")));
		// Reaches the services only through the command executor helper bean put in addBeans2.
		beans.put("cf21caa085d367215a13a3d13b914dd086a119d2", new WebsocketServerEndpoint_Bean(
				(Supplier) beans.get("97d58f1fa3e51bb53e859e280c874746f7cdca68")));
		// Reads the Flyway runtime and build-time config beans put in addBeans1.
		beans.put("da254587c07843871de637f795c2ac539e4c18e7",
				new FlywayContainerProducer_Bean((Supplier) beans.get("b0036f510c628cd9cc0fa1ff6be8f287c96fb101"),
						(Supplier) beans.get("c42b0f573e7faeaed099a8367d785c3e78ab4b89")));
		// Its only dependency is AuthService from addBeans2.
		beans.put("f0cf6e023085d305e7256bf6c352c57f3559edde", new AuthController_Bean(
				(Supplier) beans.get("861a43884150f1cee0a8610df14180dab76fdacd")));
		// Reads the task service, UnprotectedObjectService and the agent service.
		beans.put("b19a6523948b49d43366ba75e9ae7f8d2796a843",
				new UnprotectedObjectController_Bean((Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
						(Supplier) beans.get("6d2af846ab2b127e0f465a4576228e9a31a0dc67"),
						(Supplier) beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24")));
		// Reads SPConfigService and the task service from addBeans2.
		beans.put("2f808a6f42287f89a5ace3ec56f0d5db4377ba4d", new SPConfigController_Bean(
				(Supplier) beans.get("a2dc83d0e0cd5d28743fdfff656653f18c6e513e"),
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec")));
		// Beans put with no constructor arguments, such as this one and ServiceController, place
		// no ordering constraint on the groups.
		beans.put("8d3282613b48cbee05f399ba5d75ae456d4ad359", new OpenApiDocumentService_Bean());
		beans.put("dbaf2b2d2ed6c925a74c530fd789fd9eb7c1eeaf", new ServiceController_Bean());
		// Reads the task service and the agent service, both already in the map.
		beans.put("85a61a8906d8382b05c7e7ee67fe6ffb8541aac7", new AgentLifeTimer_Bean(
				(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
				(Supplier) beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24")));
		// Takes seven arguments, all put in addBeans1 or addBeans2: the four datasource config
		// beans, the transaction manager, the synchronization registry producer and the datasource
		// support bean.
		beans.put("d65868a33e36b4fe7804d415ab1807c8b22893c5",
				new DataSources_Bean((Supplier) beans.get("e1762ba88dcbe6c05935e18c8d05b41c58ad7a31"),
						(Supplier) beans.get("60ba67f3db9b538c30be3d9ca53989c72ac1bd33"),
						(Supplier) beans.get("729fd9c1810cab5b8ce1b88df0feccb151f3461e"),
						(Supplier) beans.get("6b21d1e30f15f951cdc455b1609f429cd8c58694"),
						(Supplier) beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8"),
						(Supplier) beans.get("f3ad143a61b9994404628a4fb3bfb368b61e6dc2"),
						(Supplier) beans.get("3449be42e1180a2e7cb1cb54b5217fa1fb279532")));
		beans.put("1c066bdf0dd614c35326c8100049b18c89db0cd5", new ResteasyContextLocaleResolver_Bean());
		beans.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2", new RegisterSerializersAndDeserializersCustomizer_Bean());
		beans.put("b21dc972364d878e7c4f797d8cea36feef57aab3", new ObjectMapperConfig_Bean());
		beans.put("e9baf99ca91abb27b0727a9858b111dd6819ccbb", new AsyncController_Bean());
		// addObservers1 reads this id later to build the scheduler's start observer, so this bean
		// must exist before that step runs.
		beans.put("e74ebe2267eb4c2da4070ff10cff9af7c30954b9", new SimpleScheduler_Bean(
				(Supplier) beans.get("360eeb610ab48a90056348e82e2c6a816b44f3e1"),
				(Supplier) beans.get("6ee636106abcff5fb0d3206efb98613ea2e88e65")));
		// Reads the String config-property producer from addBeans2.
		beans.put("899a14f573a616b8f0e6673e98c94a27c8fac522", new VersionController_Bean(
				(Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89")));
		beans.put("cc1c765ec6aa262d0beaff712baccc74b44c139a", new JtaContextProvider_LifecycleManager_Bean());
		// Reads ImportService, the task service, GroupService and MapperImpl.
		beans.put("9da4a0d9eab8efcf2041d40c4cb21a7ee1be873b",
				new TeamsController_Bean((Supplier) beans.get("2e338f4e1e02ab989c56561814bac97cb2f9e321"),
						(Supplier) beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec"),
						(Supplier) beans.get("5eefaf3fe6aa54d771283d03ddad8055a48f2dc5"),
						(Supplier) beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041")));
		// Depends only on ImportService.
		beans.put("e60f58031141c22116ed3c9e7ed3962193d95d42", new UserController_Bean(
				(Supplier) beans.get("2e338f4e1e02ab989c56561814bac97cb2f9e321")));
		beans.put("af9973ba54e14fc685759d43cecf1ea54e33299e", new Main_Bean());
		beans.put("e9be2ed08b96e7c275f7f2da71f1b7dca3ed25d4", new ServiceFeatureController_Bean());
		// Reads the RouterProducer bean from addBeans1.
		beans.put("2f4cbcc73234827699a8552d22b09a89e86fc75b",
				new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(
						(Supplier) beans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a")));
		// The second producer-method bean that reads ValidatorProvider from addBeans1.
		beans.put("5727a80426e553b1a988d095813529312eeda91a",
				new ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean(
						(Supplier) beans.get("2add03542ce385de9ae43b9b37d1137370f8aaf2")));
		// Reads both the CurrentRequestProducer bean from addBeans1 and the getCurrent
		// producer-method bean from addBeans2.
		beans.put("c786212c50efeac37ecc96f8570579f64be3bb5b",
				new CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean(
						(Supplier) beans.get("644cfbcdf9c6f343806516ad6195202eaf01fa5a"),
						(Supplier) beans.get("829d4c411ba464dc4404d780931853771c3a2740")));
		// Reads the context propagation provider bean from addBeans1.
		beans.put("aae49735de9751589ef161fe3527821f203be213",
				new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(
						(Supplier) beans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71")));
		beans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c",
				new Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
	}

	/**
	 * Fills the synthetic infrastructure beans and the interceptors. The only ids it looks up are
	 * the transaction manager and the validator producer, and both were put by earlier groups.
	 */
	private static void addBeans4(Map<String, InjectableBean<?>> beans) {
		// The first of two Agroal datasource synthetic beans. Nothing in this class looks either
		// of them up by id.
		beans.put("1d737aecd7928198a48daaa4862175e288c1bcdd",
				new AgroalDataSource_1d737aecd7928198a48daaa4862175e288c1bcdd_Synthetic_Bean());
		beans.put("b3bd9efccad6d9da47df4aafcb3ee06f455682a2",
				new AgroalDataSource_b3bd9efccad6d9da47df4aafcb3ee06f455682a2_Synthetic_Bean());
		beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983",
				new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
		beans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4",
				new EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
		beans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a",
				new EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
		beans.put("0505f622115eaa262b210fc3b01d9d188e2c3191",
				new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());
		beans.put("265f70500b5c319107189b4d187fe5f30f2cb0f4", new LockInterceptor_Bean());
		// Each of the six transactional interceptor beans in this group receives the same
		// transaction manager bean from addBeans1.
		beans.put("334c05594c82498aa9b867b9cf34777e626278f0", new TransactionalInterceptorRequiresNew_Bean(
				(Supplier) beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8")));
		beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new ActivateRequestContextInterceptor_Bean());
		beans.put("867583f5d9cd0caa502cc14d54a418974863a0e3", new SmallRyeCurrentThreadContextInterceptor_Bean());
		beans.put("e2b3bbed373f3c7bfe2b452cca1e99e063f8f185", new TransactionalInterceptorRequired_Bean(
				(Supplier) beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8")));
		beans.put("2105d37d80ae18df04a22a6dd3c130b924a98c2c", new TransactionalInterceptorSupports_Bean(
				(Supplier) beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8")));
		// Reads the validator producer-method bean from addBeans2, the same one the JAX-RS
		// endpoint validation interceptor uses.
		beans.put("e67892adffbbe5c526e5ca59ba4ae77d2b01ebe4", new MethodValidationInterceptor_Bean(
				(Supplier) beans.get("abbe9edf6c846f89e1a01c995c1415d62c4926e2")));
		beans.put("e22f4ecdc0ec312261378fc9f3542232600174a0", new TransactionalInterceptorMandatory_Bean(
				(Supplier) beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8")));
		beans.put("60d170ed8cc73627a9dc3f6c7616102b12d2d329", new TransactionalInterceptorNotSupported_Bean(
				(Supplier) beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8")));
		beans.put("21f9a7fce8531212528baec31dd64e7867401c4c", new TransactionalInterceptorNever_Bean(
				(Supplier) beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8")));
	}

	/**
	 * Builds the two observer methods in insertion order. Only the scheduler observer needs a
	 * bean, and it looks that bean up once all four groups are complete.
	 */
	private static void addObservers1(Map<String, InjectableBean<?>> beans,
			List<InjectableObserverMethod<?>> observers) {
		// If the scheduler id were missing, beans.get would return null and the cast would let the
		// observer receive null without any error.
		observers.add(new SimpleScheduler_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6(
				(Supplier) beans.get("e74ebe2267eb4c2da4070ff10cff9af7c30954b9")));
		// The cancellation watcher observer is built with no arguments.
		observers.add(new TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05());
	}

	// Describes beans dropped at build time; their types are loaded through the context class loader.
	@SuppressWarnings("all")
	private static void addRemovedBeans1(List<RemovedBean> removedBeans) {
		// The whole body sits inside one try. The first type that fails to load stops the method,
		// leaving only the entries added before it in the shared list.
		try {
			// Read once per call and captured by every anonymous set below. Passing true to
			// Class.forName also runs each loaded class's static initializers.
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			// The four arguments are the kind, a description, the set of bean types and the set of
			// qualifiers. Synthetic entries have neither a description nor qualifiers, so both are
			// null. Each set is an anonymous raw HashSet subclass filled in an instance
			// initializer, which is why the method suppresses all warnings.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.ThreadPoolConfig", true, classLoader));
				}
			}, null));
			// Producer-method entries use the declaring class and method, in Class#method() form,
			// as their description.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaResourceRecoveryRegistry()", new HashSet() {
						{
							add(Class.forName("org.jboss.tm.XAResourceRecoveryRegistry", true, classLoader));
						}
					}, null));
			// Qualified entries wrap their qualifier set in Collections.unmodifiableSet, while the
			// type sets stay plain mutable HashSets.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", new HashSet() {
						{
							add(Class.forName("java.util.OptionalInt", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							// The same ConfigProperty literal, built from the same two strings, is
							// the qualifier of every ConfigProducer entry in both steps except
							// getConfig.
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", new HashSet() {
						{
							add(Class.forName("java.lang.Number", true, classLoader));
							add(Class.forName("java.io.Serializable", true, classLoader));
							// A parameterized supertype cannot be expressed as a Class, so
							// Comparable<Float> is rebuilt as a ParameterizedTypeImpl with Float
							// as its only type argument.
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName("java.lang.Float", true, classLoader)}));
							add(Class.forName("java.lang.Float", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaTerminator()", new HashSet() {
						{
							add(Class.forName("org.jboss.tm.JBossXATerminator", true, classLoader));
							add(Class.forName("javax.resource.spi.XATerminator", true, classLoader));
						}
					}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#getLongValue()", new HashSet() {
						{
							add(Class.forName("java.lang.Number", true, classLoader));
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName("java.lang.Long", true, classLoader)}));
							add(Class.forName("java.lang.Long", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			// The only ConfigProducer entry whose qualifier set is null.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#getConfig()", new HashSet() {
						{
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(Class.forName("org.eclipse.microprofile.config.Config", true, classLoader));
							add(Class.forName("io.smallrye.config.SmallRyeConfig", true, classLoader));
						}
					}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()", new HashSet() {
						{
							add(Class.forName("java.lang.Number", true, classLoader));
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(Class.forName("java.lang.Short", true, classLoader));
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName("java.lang.Short", true, classLoader)}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.BannerRuntimeConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.TopLevelRootConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.scheduler.runtime.SchedulerConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", true,
							classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", new HashSet() {
						{
							add(Class.forName("java.util.OptionalLong", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()", new HashSet() {
						{
							// Type variables are rebuilt with TypeVariableImpl. Here T, bounded
							// only by Object, fills the type argument of Iterable, of Collection
							// and of Set.
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Iterable", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
							add(new ParameterizedTypeImpl(
									Class.forName("java.util.Collection", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
							add(new ParameterizedTypeImpl(
									Class.forName("java.util.Set", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", true,
							classLoader));
					add(Class.forName(
							"io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true,
							classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", true, classLoader));
				}
			}, null));
			// Class entries such as this one pass null as the kind and use the class name as the
			// description.
			removedBeans.add(new RemovedBeanImpl(null, "io.quarkus.arc.runtime.LoggerProducer", new HashSet() {
				{
					add(Class.forName("io.quarkus.arc.runtime.LoggerProducer", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.LiveReloadConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()", new HashSet() {
						{
							add(new ParameterizedTypeImpl(
									Class.forName("java.util.function.Supplier", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.ApplicationConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()", new HashSet() {
						{
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(Class.forName("org.jboss.logging.BasicLogger", true, classLoader));
							add(Class.forName("org.jboss.logging.Logger", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							// The custom-name logger producer is qualified by a LoggerName literal
							// instead of the ConfigProperty literal.
							add(new LoggerName_Shared_AnnotationLiteral(""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.ConfigConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()", new HashSet() {
						{
							add(new ParameterizedTypeImpl(
									Class.forName("java.util.Optional", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			// A class entry may list several types; this one holds both the
			// RequestContextController interface and the implementation class.
			removedBeans.add(new RemovedBeanImpl(null, "io.quarkus.arc.impl.InjectableRequestContextController",
					new HashSet() {
						{
							add(Class.forName(
									"javax.enterprise.context.control.RequestContextController", true,
									classLoader));
							add(Class.forName(
									"io.quarkus.arc.impl.InjectableRequestContextController", true,
									classLoader));
						}
					}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#producesMapConfigProperty()", new HashSet() {
						{
							// Map takes two type variables, K and then V, each bounded by Object.
							add(new ParameterizedTypeImpl(
									Class.forName("java.util.Map", true, classLoader),
									new Type[] {
											new TypeVariableImpl("K",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)}),
											new TypeVariableImpl("V",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig", true,
							classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.vertx.core.runtime.config.VertxConfiguration", true,
							classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", new HashSet() {
						{
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName("java.lang.Character", true, classLoader)}));
							add(Class.forName("java.lang.Character", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
		} catch (Throwable e) {
			// Throwable is caught rather than only ClassNotFoundException, so linkage and
			// initializer errors take the same path. rethrow sends each one out unchanged; the
			// throw keyword here only tells the compiler that the block ends.
			throw rethrow(e);
		}
	}

	/**
	 * Continues the same list in the same layout as addRemovedBeans1, with its own class loader
	 * lookup and its own catch. It runs second, so its entries follow those of the first step in
	 * the list.
	 */
	@SuppressWarnings("all")
	private static void addRemovedBeans2(List<RemovedBean> removedBeans) {
		try {
			// Looked up again rather than passed in. Both steps run on the same thread within one
			// getComponents call, with nothing in between, so they get the same loader.
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			// Carries two ConfigValue types, the MicroProfile interface and the SmallRye class,
			// under the shared ConfigProperty qualifier.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceConfigValue()", new HashSet() {
						{
							add(Class.forName("org.eclipse.microprofile.config.ConfigValue", true, classLoader));
							add(Class.forName("io.smallrye.config.ConfigValue", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()",
					new HashSet() {
						{
							add(Class.forName("java.util.OptionalDouble", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()", new HashSet() {
						{
							add(Class.forName("java.lang.Number", true, classLoader));
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(Class.forName("java.lang.Double", true, classLoader));
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName("java.lang.Double", true, classLoader)}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", new HashSet() {
						{
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName("java.lang.Byte", true, classLoader)}));
							add(Class.forName("java.lang.Number", true, classLoader));
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(Class.forName("java.lang.Byte", true, classLoader));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			// Narayana producer-method entries have no qualifiers, so their last argument is null.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#userTransaction()", new HashSet() {
						{
							add(Class.forName("javax.transaction.UserTransaction", true, classLoader));
						}
					}, null));
			// A class entry with a null kind, built the same way as the LoggerProducer entry in
			// the first step.
			removedBeans.add(
					new RemovedBeanImpl(null, "io.quarkus.arc.runtime.LaunchModeProducer", new HashSet() {
						{
							add(Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", true, classLoader));
						}
					}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", true,
							classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.resteasy.runtime.JaxRsSecurityConfig", true, classLoader));
				}
			}, null));
			// The same three-type layout as the set entry in the first step, with List in place of
			// Set.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()", new HashSet() {
						{
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Iterable", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
							add(new ParameterizedTypeImpl(
									Class.forName("java.util.Collection", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
							add(new ParameterizedTypeImpl(
									Class.forName("java.util.List", true, classLoader),
									new Type[] {
											new TypeVariableImpl("T",
													new Type[] {Class.forName("java.lang.Object", true, classLoader)})
									}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.TlsConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", true,
							classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.vertx.http.runtime.HttpConfiguration", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName("io.quarkus.runtime.logging.LogConfig", true, classLoader));
				}
			}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#userTransactionRegistry()", new HashSet() {
						{
							add(Class.forName(
									"org.jboss.tm.usertx.UserTransactionRegistry", true, classLoader));
						}
					}, null));
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, new HashSet() {
				{
					add(Class.forName(
							"io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig", true,
							classLoader));
				}
			}, null));
			// LaunchMode is an enum, so its type set holds both Enum<LaunchMode> and
			// Comparable<LaunchMode> as parameterized types next to the plain classes.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.quarkus.arc.runtime.LaunchModeProducer#mode()", new HashSet() {
						{
							add(Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader));
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Enum", true, classLoader),
									new Type[] {Class.forName(
											"io.quarkus.runtime.LaunchMode", true, classLoader)}));
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName(
											"io.quarkus.runtime.LaunchMode", true, classLoader)}));
						}
					}, null));
			// Unlike getLoggerWithCustomName in the first step, this logger entry has no qualifier
			// set.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()", new HashSet() {
						{
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(Class.forName("org.jboss.logging.BasicLogger", true, classLoader));
							add(Class.forName("org.jboss.logging.Logger", true, classLoader));
						}
					}, null));
			// The last removed-bean entry appended to the list.
			removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
					"io.smallrye.config.inject.ConfigProducer#getIntegerValue()", new HashSet() {
						{
							add(Class.forName("java.lang.Integer", true, classLoader));
							add(Class.forName("java.lang.Number", true, classLoader));
							add(Class.forName("java.io.Serializable", true, classLoader));
							add(new ParameterizedTypeImpl(
									Class.forName("java.lang.Comparable", true, classLoader),
									new Type[] {Class.forName("java.lang.Integer", true, classLoader)}));
						}
					}, Collections.unmodifiableSet(new HashSet() {
						{
							add(new ConfigProperty_Shared_AnnotationLiteral(
									"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
						}
					})));
		} catch (Throwable e) {
			// Takes the same path as the first step: any Throwable from the loads above leaves
			// getComponents unchecked and unwrapped.
			throw rethrow(e);
		}
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// T is inferred as RuntimeException at both call sites, and the cast is erased at run
		// time. So the original throwable, checked or not, is thrown without a wrapper. The
		// RuntimeException return value is never produced; the return type exists only so callers
		// can write throw rethrow(e).
		throw (T) t;
	}
}
