package app.router

/**
 * The app's registration table: each class marked @Service under the contract it serves, each
 * class marked @Router under its path. Where a loader entry (app.context.factories) makes a
 * service or a page, the entry is named in its place.
 */
object RouterTable {

    class Entry(val name: String, val cache: Int = 0)

    private const val HOME_MODULE = "app.core.home.HomeModule"
    private const val SERVICE_CONTRACT = "app.core.context.service.ServiceContract"
    private const val INIT_TASK = "app.init.api.InitTask"
    private const val INITIALIZER = "app.init2.TaskRegistry\$Initializer"

    @JvmField
    val services: Map<String, List<Entry>> = mapOf(
        "app.startup.task.StartupTask" to listOf(Entry("app.context.factories.ProviderFactoryTwo")),
        "app.route.startup.StartupTask" to listOf(Entry("app.startup2.AppInitializer")),
        "sdk.module.loader.AppInitCallback" to listOf(
            Entry("app.activity.tracker.AppInitializer"),
            Entry("app.prefs.AppInitializer"),
            Entry("app.init3.ProcessInitializer"),
            Entry("com.telretra.AppStartupInitializer"),
            Entry("com.fentelio.StartupInitializer"),
            Entry("com.boot.startup.StartupInitializer"),
            Entry("com.dordelia.rqs.StartupInitializer"),
            Entry("com.app.SdkInitModule"),
            Entry("app.ads.init2.AdSdkInitModule"),
        ),
        INIT_TASK to listOf(
            Entry("ad.gdt.interstitial.SdkInitService"),
            Entry("app.context.factories.SigmobSdkInitializerProvider"),
            Entry("app.ads.init.AdSdkInitService"),
            Entry("app.context.factories.AppModuleProvider"),
            Entry("app.context.factories.StartupInitializerProvider"),
            Entry("app.router.startup.LibraryInitTask"),
            Entry("app.log.remote.LogInitializer"),
            Entry("app.init.impl.DrouterModuleInit"),
        ),
        INITIALIZER to listOf(
            Entry("app.context.factories.RegisterTaskProvider"),
            Entry("app.context.factories.ReportTaskProvider"),
            Entry("ads.interstitial.sigmob.LogTask"),
            Entry("app.context.factories.InitTaskProvider"),
            Entry("app.config.session.InitTask"),
            Entry("app.init.impl.SdkInitTask"),
            Entry("app.init.service.AdInitializer"),
            Entry("app.log.remote.ServiceTask"),
            Entry("app.context.factories.AdConfigInitTaskProvider"),
            Entry("app.router.registry.RegistryTask"),
            Entry("app.context.factories.ProviderFactoryThree"),
            Entry("app.task.alt.PrimaryTask"),
            Entry("app.task.alt.nested.SecondaryTask"),
            Entry("app.net.model.AdViewHolder"),
        ),
        HOME_MODULE to listOf(
            Entry("app.context.factories.ProviderFactorySix"),
            Entry("app.binding.mapper2.SecondChargeProvider"),
            Entry("app.context.factories.VelmeVelCardServiceProvider"),
            Entry("app.charge.menu.ChargeFeatureItem"),
            Entry("app.context.factories.ChargeSecondaryItemProvider"),
            Entry("app.binding2.HealthTabService"),
            Entry("app.databinding4.HomeTabService"),
        ),
        SERVICE_CONTRACT to listOf(
            Entry("app.context.factories.FontProviderServiceProvider"),
            Entry("app.context.factories.ProviderFactoryEight"),
            Entry("app.context.factories.HotDataRunnerProvider"),
            Entry("app.run.jallabex.AdStatusHelper"),
            Entry("app.context.factories.FunctionServiceProvider"),
            Entry("app.charge.ui.DecryptedServiceProvider"),
        ),
        "app.core.tabs.TabFactory" to listOf(Entry("app.tab.service.TabServiceImpl")),
        "app.core.tabs.TabStrip" to listOf(Entry("app.context.factories.PagerDispatcherProvider", 2)),
        "app.charge.api.handler.ChargeHandler" to listOf(
            Entry("app.binding.mapper.service.PrimaryServiceImpl", 2),
            Entry("app.binding.mapper.service.SecondaryServiceImpl", 2),
            Entry("app.charge.service.ChargeService", 2),
        ),
        "app.receiver.contract.ReceiverRegistrar" to listOf(Entry("app.context.factories.ProviderFactoryOne", 2)),
        "app.core.service.Transaction2" to listOf(Entry("app.privacy.policy.PrivacyPolicyService", 2)),
        "app.core.module.ModuleMarker" to listOf(Entry("app.context.factories.BatteryPageProvider")),
        "app.core.config.ConfigProvider" to listOf(Entry("app.context.factories.ProviderFactoryFive")),
        "ads.display.AdEngine" to listOf(Entry("ads.bridge.AdService", 2)),
    )

    @JvmField
    val routes: Map<String, String> = mapOf(
        "/base/web/ui" to "app.context.factories.WebFragmentProvider",
        "/bat_home/fragment/bat_health" to "app.battery.health.ui.HealthFragment",
        "/bat_home/fragment/bat_health_tips" to "app.context.factories.HealthTipsFragmentProvider",
        "/bat_home/fragment/bat_info" to "app.batinfo.ui.BatInfoFragment",
        "/bat_home/fragment/home" to "app.databinding4.HomeFragment",
        "/common/cp/sleep_ring_1" to "app.charge.velmevel.VelmeVelFragment",
        "/common/cp/sleep_ring_detail" to "app.context.factories.VelmeVelDetailFragmentProvider",
        "/common/velmeVel/tab" to "app.binding4.VelmeVelTabFragment",
        "/mine/tab" to "app.context.factories.MineTabFragmentProvider",
        "/other/battery/home" to "app.ads.reward.ui.BatteryHomeFragment",
        "/other/battery/mine" to "app.battery.mine.MineFragment",
        "/run/cp/hot_add_01" to "app.charge.core.observer.HotAddFragment",
        "/run/cp/hot_data_01" to "app.run.hotdata.HotDataFragment",
        "/run/cp/hot_manager_02" to "app.context.factories.JallaBexFragmentProvider",
        "/run/cp/hot_record_02" to "app.charge.ui.HotRecordFragment",
        "/run/healthy/tab" to "app.binding2.HealthTabFragment",
        "/run/hot/add/detail" to "app.charge.core.observer.HotAddDetailFragment",
    )
}
