package app.autostart.brand

import app.settings.launcher.intents.IntentLauncher

// The makers' settings launchers StoreFactory names. Their own pages are not in this program, so each
// opens the system's pages as IntentLauncher does.
class OemSettingsLauncher : IntentLauncher()

class VendorSettingsLauncher : IntentLauncher()

class BrandSettingsLauncher : IntentLauncher()

class BrandStatusChecker : IntentLauncher()
