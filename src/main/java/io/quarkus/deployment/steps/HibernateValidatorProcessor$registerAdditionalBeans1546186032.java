/*
 * Creates a HibernateValidatorRecorder and stores, under proxykey27, the supplier that
 * resteasyConfigSupportSupplier returns when called with true, so that later tasks can read it
 * from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements StartupTask {
    public HibernateValidatorProcessor$registerAdditionalBeans1546186032() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        this.deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[0] = new HibernateValidatorRecorder();
        context.putValue("proxykey27", ((HibernateValidatorRecorder)values[0]).resteasyConfigSupportSupplier(true));
    }
}
