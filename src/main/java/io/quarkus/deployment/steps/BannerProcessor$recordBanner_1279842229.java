/*
 * Passes a fixed four-line text banner and the banner runtime config to a BannerRecorder, and
 * stores the returned supplier under proxykey63 for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner_1279842229 implements StartupTask {
   public void deploy(StartupContext context) {
      context.setCurrentBuildStepName("BannerProcessor.recordBanner");
      Object[] values = new Object[2];
      this.deploy_0(context, values);
   }

   public void deploy_0(StartupContext context, Object[] values) {
      values[1] = Config.BannerRuntimeConfig;
      values[0] = new BannerRecorder();
      BannerRuntimeConfig bannerConfig = (BannerRuntimeConfig)values[1];
      BannerRecorder recorder = (BannerRecorder)values[0];
      // Each of the four lines ends in a newline, and every escaped backslash in the literal
      // prints as a single backslash.
      String banner = "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n";
      context.putValue("proxykey63", recorder.provideBannerSupplier(banner, bannerConfig));
   }
}
